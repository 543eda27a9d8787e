/*
 * Toggles players in and out of a staff chat channel with the StaffChat command, and redirects
 * each member's chat to the other members. Membership lives in one shared list that the command
 * fills, the chat handler reads, and the quit handler trims.
 */
package NL.CalreNex.Plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	
	
	/**
	 * The chat event may fire off the main thread while the command edits this list, so
	 * copy-on-write iteration reads a stable snapshot.
	 */
	private List<Player> StaffChat = new CopyOnWriteArrayList<Player>();
	
	@EventHandler
	public void Onchat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(StaffChat.contains(p)) {
			// Cancelling keeps the message out of global chat, and the sender still sees it
			// because they are in the list.
			e.setCancelled(true);
			for(Player staff :StaffChat) {
			staff.sendMessage("§8[§3StaffChat§8] §c" + p.getDisplayName() + "§7 | §f" + e.getMessage());
		}
			return;
	
		}
	}
	
	@EventHandler
	public void OnQuit(PlayerQuitEvent e) {
		// Drops the leaving player so the list does not keep their entry.
		StaffChat.remove(e.getPlayer());
	}
	
	public boolean onCommand(CommandSender s , Command cmd, String label , String[] args){
			
	if(!(s instanceof Player)) {
		s.sendMessage("§8[§3StaffChat§8] §cOnly players can use this command!");
		return true;
	}
	Player p = (Player) s;	
		
	if(cmd.getName().equalsIgnoreCase("StaffChat")) {
		if(!(p.hasPermission("Chanel.StaffChat"))) {
			p.sendMessage("§8[§3Kingdom§8] §cYou dont have the permission §3Chanel.StaffChat!");
		}else {
			// A member who runs the command leaves, and a non-member joins.
			if(StaffChat.contains(p)) {
			StaffChat.remove(p);
			p.sendMessage("§cJe bent naar de globalchat gegaan!");
			}else {
			StaffChat.add(p);
			p.sendMessage("§cJe bent naar de StaffChat gegaan!");
		  }
		}
	}

	// Returning true even when permission is denied stops Bukkit from printing the command's usage
	// text.
	return true;
}
		
}
