/*
 * Builds each joining player's join broadcast and optional title from Join.yml, gated by its Join
 * and Title flags.
 */
package NL.CalreNex.Plugin.listeners;

import NL.CalreNex.Plugin.Api.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	
	@EventHandler
	public void join(PlayerJoinEvent e){
		Player p = e.getPlayer();
		FileManager fm = new FileManager(this);
		
		// %PlayerName% is swapped before & codes are translated; with Join-Message "&6Hi
		// %PlayerName%" player Steve gets "§6Hi Steve".
		String rawMessage = fm.getConfig("Join.yml").get("Join-Message").replaceAll("%PlayerName%", p.getName());
		String joinMessage = ChatColor.translateAlternateColorCodes('&', rawMessage);
		
		// With the flag false the server's default join message stays.
		if(fm.getConfig("Join.yml").getBoolean("Join")){
		e.setJoinMessage(joinMessage);}
		
		
		if(fm.getConfig("Join.yml").getBoolean("Title")){
			
			p.sendTitle(ChatColor.translateAlternateColorCodes('&', fm.getConfig("Join.yml").get("Title-Message")), ChatColor.translateAlternateColorCodes('&', fm.getConfig("Join.yml").get("SubTitle-Message")));
		}
	}

}
