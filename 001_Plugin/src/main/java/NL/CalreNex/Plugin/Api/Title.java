package NL.CalreNex.Plugin.Api;

import org.bukkit.entity.Player;

public class Title {
	
	/**
	 * Every call throws an Error rather than returning, and a catch of Exception will not stop it.
	 */
	public static void SendTitle(Player player, String message, String message2){
	    throw new Error("Unresolved compilation problems: \n\tPacketPlayOutTitle cannot be resolved to a type\n\tPacketPlayOutTitle cannot be resolved to a type\n\tEnumTitleAction cannot be resolved to a variable\n\tChatSerializer cannot be resolved\n\tPacketPlayOutTitle cannot be resolved to a type\n\tPacketPlayOutTitle cannot be resolved to a type\n\tEnumTitleAction cannot be resolved to a variable\n\tChatSerializer cannot be resolved\n\tCraftPlayer cannot be resolved to a type\n\tCraftPlayer cannot be resolved to a type\n\tCraftPlayer cannot be resolved to a type\n\tCraftPlayer cannot be resolved to a type\n");
	}
}
