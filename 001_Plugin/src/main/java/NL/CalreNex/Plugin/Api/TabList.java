/*
 * Static helpers setting a player's tab-list header or footer straight through the Player API.
 */
package NL.CalreNex.Plugin.Api;

import org.bukkit.entity.Player;

public class TabList {
	
	public static void Header(Player player, String header){
		player.setPlayerListHeader(header);
		}
	
	public static void Footer(Player player, String footer){
		player.setPlayerListFooter(footer);
		}
}
