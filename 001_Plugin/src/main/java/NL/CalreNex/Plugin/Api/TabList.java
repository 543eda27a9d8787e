package NL.CalreNex.Plugin.Api;

import org.bukkit.entity.Player;

public class TabList {
	
	/**
	 * Every call throws an Error, which a catch of Exception does not intercept.
	 */
	public static void Header(Player player, String header){
		throw new Error("Unresolved compilation problems: \n\tCraftPlayer cannot be resolved to a type\n\tCraftPlayer cannot be resolved to a type\n\tPlayerConnection cannot be resolved to a type\n\tIChatBaseComponent cannot be resolved to a type\n\tChatSerializer cannot be resolved\n\tPacketPlayOutPlayerListHeaderFooter cannot be resolved to a type\n\tPacketPlayOutPlayerListHeaderFooter cannot be resolved to a type\n");
		}
	
	public static void Footer(Player player, String footer){
		throw new Error("Unresolved compilation problems: \n\tCraftPlayer cannot be resolved to a type\n\tCraftPlayer cannot be resolved to a type\n\tPlayerConnection cannot be resolved to a type\n\tIChatBaseComponent cannot be resolved to a type\n\tChatSerializer cannot be resolved\n\tPacketPlayOutPlayerListHeaderFooter cannot be resolved to a type\n\tPacketPlayOutPlayerListHeaderFooter cannot be resolved to a type\n");
		}
}
