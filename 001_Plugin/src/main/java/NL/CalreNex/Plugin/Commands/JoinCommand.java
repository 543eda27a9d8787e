/*
 * Handles the /Join command for players only: it prints a help list, reloads Join.yml, or rewrites
 * the join, leave, title and subtitle texts stored in Join.yml. Each call builds a fresh
 * FileManager, and every write goes through getConfig("Join.yml").set followed by saveConfig, so a
 * changed text is saved before the confirmation message is sent. The join and quit listeners read
 * these same keys, so a new text applies from the next join or quit.
 */
package NL.CalreNex.Plugin.Commands;

import NL.CalreNex.Plugin.Api.FileManager;
import NL.CalreNex.Plugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinCommand implements CommandExecutor {

	public Main plugin;
	
	public JoinCommand(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command blocks are refused, since every branch below casts the sender to
		// Player.
		if(!(sender instanceof Player)){
			sender.sendMessage("§8[§bJoin§8] §cOnly players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		FileManager fm = new FileManager(this);
			
		if(cmd.getName().equalsIgnoreCase("Join")){
			// With no arguments the help list is shown; returning false also makes Bukkit print
			// the usage text from the plugin description.
			if(args.length == 0){
				p.sendMessage("§6-=-=-=-=-=-=-=-=-=-=-=-=-=-");
				p.sendMessage("§3/Join reload §7// to the plugin the reloaden use this");
				p.sendMessage("§3/Join set Leave §7// to the Leave message to change use this.");
				p.sendMessage("§3/Join set Join §7// to the join message to change use this.");
				p.sendMessage("§3/Join set Title §7// Set the message from the title.");
				p.sendMessage("§3/Join set SubTitle §7// Set the message from the subtitle.");
				p.sendMessage("§3/Join set Default §7// Set the default message back.");
				p.sendMessage("§6-=-=-=-=-=-=-=-=-=-=-=-=-=-");
				return false;
			}
			// Subcommand names are matched case-insensitively; a name matching none of the
			// branches does nothing and still returns true.
			if(args[0].equalsIgnoreCase("Reload")){
				if(!p.hasPermission("Join.Reload")){
					p.sendMessage("§8[§bJoin§8] §cYou don't have permission!");
				}else{
					p.sendMessage("§8[§bJoin§8] §cYou reload the config.");
					fm.reloadConfig("Join.yml");
				}
			}
			if(args[0].equalsIgnoreCase("set")){
				// "set" without a target gets the same help list as a bare /Join.
				if(args.length == 1){
					p.sendMessage("§6-=-=-=-=-=-=-=-=-=-=-=-=-=-");
					p.sendMessage("§3/Join reload §7// to the plugin the reloaden use this");
					p.sendMessage("§3/Join set Leave §7// to the Leave message to change use this.");
					p.sendMessage("§3/Join set Join §7// to the join message to change use this.");
					p.sendMessage("§3/Join set Title §7// Set the message from the title.");
					p.sendMessage("§3/Join set SubTitle §7// Set the message from the subtitle.");
					p.sendMessage("§3/Join set Default §7// Set the default message back.");
					p.sendMessage("§6-=-=-=-=-=-=-=-=-=-=-=-=-=-");
					return false;
				}
				
				if(args[1].equalsIgnoreCase("SubTitle")){
					if(p.hasPermission("Join.Set.SubTitle")){
						// Everything after the target word is joined with single spaces, so /join
						// set SubTitle &aHi %PlayerName% stores "&aHi %PlayerName%"; with no
						// further words an empty string is stored. Colour codes and %PlayerName%
						// are kept raw here and resolved by the listeners.
						StringBuilder sb = new StringBuilder();
						
						for(int i = 2; i < args.length; i++){
							sb.append(args[i]).append(" ");
						}
						
						String Args = sb.toString().trim();
						fm.getConfig("Join.yml").set("SubTitle-Message", Args);
						fm.saveConfig("Join.yml");
						p.sendMessage("§8[§bJoin§8] §cThe message has been change.");
					}else{
						p.sendMessage("§8[§bJoin§8] §cYou don't have permission!");
					}
				}
				
				// Each target below has its own permission node, checked before anything is
				// written.
				if(args[1].equalsIgnoreCase("Title")){
					if(p.hasPermission("Join.Set.Title")){
						StringBuilder sb = new StringBuilder();
						
						for(int i = 2; i < args.length; i++){
							sb.append(args[i]).append(" ");
						}
						
						String Args = sb.toString().trim();
						fm.getConfig("Join.yml").set("Title-Message", Args);
						fm.saveConfig("Join.yml");
						p.sendMessage("§8[§bJoin§8] §cThe message has been change.");
					}else{
						p.sendMessage("§8[§bJoin§8] §cYou don't have permission!");
					}
				}
				
				
				if(args[1].equalsIgnoreCase("join")){
					if(p.hasPermission("Join.Set.Join")){
						StringBuilder sb = new StringBuilder();
						
						for(int i = 2; i < args.length; i++){
							sb.append(args[i]).append(" ");
						}
						
						String Args = sb.toString().trim();
						fm.getConfig("Join.yml").set("Join-Message", Args);
						fm.saveConfig("Join.yml");
						p.sendMessage("§8[§bJoin§8] §cThe message has been change.");
					}else{
						p.sendMessage("§8[§bJoin§8] §cYou don't have permission!");
					}
				}
				
				
				if(args[1].equalsIgnoreCase("Leave")){
					if(p.hasPermission("Join.Set.Leave")){
						StringBuilder sb = new StringBuilder();
						
						for(int i = 2; i < args.length; i++){
							sb.append(args[i]).append(" ");
						}
						
						String Args = sb.toString().trim();
						fm.getConfig("Join.yml").set("Leave-Message", Args);
						fm.saveConfig("Join.yml");
						p.sendMessage("§8[§bJoin§8] §cThe message has been change.");
					}else{
						p.sendMessage("§8[§bJoin§8] §cYou don't have permission!");
					}
				}
				
				// Resets only Join-Message and Leave-Message to built-in texts; Title-Message and
				// SubTitle-Message keep their current values.
				if(args[1].equalsIgnoreCase("Default")){
					if(!p.hasPermission("Join.Set.Default")){
						p.sendMessage("§8[§bJoin§8] §cYou don't have permission!");
					}else{
						fm.getConfig("Join.yml").set("Join-Message", "&8[&bJoin&8] &6The player &c%PlayerName% &6is online!!");
						fm.getConfig("Join.yml").set("Leave-Message", "&8[&bJoin&8] &6The player &c%PlayerName% &6is offline!!");
						fm.saveConfig("Join.yml");
						p.sendMessage("§8[§bJoin§8] §cThe default message is back.");
					}
				}
			}
		}
		return true;
	}

}
