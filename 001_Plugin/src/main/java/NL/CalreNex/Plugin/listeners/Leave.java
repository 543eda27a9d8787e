/*
 * Replaces the quit broadcast with Leave-Message from Join.yml, name filled in and & codes
 * translated, when the Leave flag is true.
 */
package NL.CalreNex.Plugin.listeners;

import NL.CalreNex.Plugin.Api.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener{
	
	@EventHandler
	public void leave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		FileManager fm = new FileManager(this);
		
		String rawMessage = fm.getConfig("Join.yml").get("Leave-Message").replaceAll("%PlayerName%", p.getName());
		String quitMessage = ChatColor.translateAlternateColorCodes('&', rawMessage);
		
		// With the flag false the server's default quit message stays.
		if(fm.getConfig("Join.yml").getBoolean("Leave")){
		e.setQuitMessage(quitMessage);}
	}

}
