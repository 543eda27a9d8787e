// Stand-in for Bukkit's GameMode: only the mode the plug-ins set.
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
