// Stand-in for a Minecraft server running Bukkit: loads plug-ins and runs console lines in which
// players join, quit, chat and type commands. Each line a player receives is printed as "[<name>] <line>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	public final List<String> console = new ArrayList<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	/** Loads each jar named in args from plugins/ on, runs console lines until "stop", then disables the plug-ins. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader, pluginsFolder);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return message -> {
			console.add(message);
			System.out.println(message);
		};
	}

	/**
	 * Only an exact name matches in this stub; Bukkit's getPlayer also accepts a case-insensitive
	 * prefix of an online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void run(String line) {
		String[] words = line.split(" ", 3);
		if (words.length < 2 || !List.of("login", "logout", "op", "chat").contains(words[0])) {
			dispatch(getConsoleSender(), line);
			return;
		}
		Player p = players.get(words[1]);
		if (words[0].equals("login")) {
			p = new Player(words[1]);
			players.put(words[1], p);
			PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game");
			pluginManager.callEvent(e);
			broadcast(e.getJoinMessage());
		} else if (p == null) {
			getConsoleSender().sendMessage(words[1] + " is not online.");
		} else if (words[0].equals("logout")) {
			PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
			pluginManager.callEvent(e);
			players.remove(words[1]);
			broadcast(e.getQuitMessage());
		} else if (words[0].equals("op")) {
			p.setOp(true);
		} else if (words.length > 2 && words[2].startsWith("/")) {
			dispatch(p, words[2].substring(1));
		} else {
			// The chat event runs on the caller's thread in this stub, whereas Bukkit fires player
			// chat asynchronously.
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, words.length > 2 ? words[2] : "");
			pluginManager.callEvent(e);
			if (!e.isCancelled()) {
				// Chat always reaches every online player and the console in this stub; Bukkit's
				// event also lets a handler change the format and the recipients.
				broadcast("<" + p.getDisplayName() + "> " + e.getMessage());
			}
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (Throwable t) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					t.printStackTrace();
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private void broadcast(String message) {
		if (message == null) {
			return;
		}
		for (Player p : players.values()) {
			p.sendMessage(message);
		}
		getConsoleSender().sendMessage(message);
	}
}
