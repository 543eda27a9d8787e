// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, made from its plugin.yml by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin, CommandExecutor {

	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** Reads plugin.yml through the loader and creates the main class it names, with its data folder and commands. */
	public static JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		// No field of plugin.yml is checked in this stub, while Bukkit refuses a description
		// lacking name, version or main.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of());
		// Only each command's usage is kept in this stub; Bukkit also reads aliases, permission
		// and description.
		commands.forEach((name, command) -> plugin.commands.put(name.toLowerCase(), new PluginCommand(name, command.get("usage"), plugin)));
		return plugin;
	}

	public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
		for (JavaPlugin plugin : Bukkit.getServer().getPlugins()) {
			if (plugin.getClass().getClassLoader() == clazz.getClassLoader()) {
				return plugin;
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " is not provided by a plug-in");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
}
