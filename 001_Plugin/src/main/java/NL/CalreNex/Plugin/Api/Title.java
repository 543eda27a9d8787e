package NL.CalreNex.Plugin.Api;

import org.bukkit.entity.Player;

public class Title {
	
	public static void SendTitle(Player player, String message, String message2){
	    player.sendTitle(message, message2);
	}
}
