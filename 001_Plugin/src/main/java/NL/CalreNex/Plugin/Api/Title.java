/*
 * Static helper passing a title and subtitle straight to Player.sendTitle.
 */
package NL.CalreNex.Plugin.Api;

import org.bukkit.entity.Player;

public class Title {
	
	public static void SendTitle(Player player, String title, String subtitle){
	    player.sendTitle(title, subtitle);
	}
}
