/*
 * Handles a command that switches the sending player to survival and tells them so; any sender
 * that is not a player, such as the console, only gets a refusal. Both paths return true, so no
 * usage text follows.
 */
package NL.CalreNex.Plugin.Commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode0 implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§8[§bJoin§8] §cOnly players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		p.setGameMode(GameMode.SURVIVAL);
		p.sendMessage("§8[§bJoin§8] §cYour gamemode is now survival.");
		return true;
	}

}
