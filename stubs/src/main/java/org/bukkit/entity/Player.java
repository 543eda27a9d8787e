// Stand-in for Bukkit's Player: prints each line it receives as "[<name>] <line>" and keeps it in received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private boolean op;
	public final List<String> received = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Every permission is granted exactly when the player is op in this stub; Bukkit checks the
	 * permission itself.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " | " + subtitle);
	}

	public void setPlayerListHeader(String header) {
		sendMessage("header: " + header);
	}

	public void setPlayerListFooter(String footer) {
		sendMessage("footer: " + footer);
	}

	public void setGameMode(GameMode mode) {
		sendMessage("gamemode: " + mode);
	}
}
