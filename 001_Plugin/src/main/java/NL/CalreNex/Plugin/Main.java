/*
 * Plugin entry point: on enable it prints a banner to the console, binds the Join, Rules and gm
 * commands to their executors, registers the join, quit and Regels listeners with the server, then
 * writes defaults into Join.yml and Rules.yml through FileManager.
 */
package NL.CalreNex.Plugin;

import NL.CalreNex.Plugin.Api.FileManager;
import NL.CalreNex.Plugin.Commands.Gamemode0;
import NL.CalreNex.Plugin.Commands.JoinCommand;
import NL.CalreNex.Plugin.Commands.Regels;
import NL.CalreNex.Plugin.listeners.Join;
import NL.CalreNex.Plugin.listeners.Leave;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	private Plugin plugin;

	public void onEnable() {
		FileManager fm = new FileManager(this);
		
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§6§m----------------------------");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§bJoin plugin");
		Bukkit.getConsoleSender().sendMessage("§aMade by §cExample-Studios");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§6§m----------------------------");
		Bukkit.getConsoleSender().sendMessage("");
		
		RegisterCommands();
		RegisterListeners();
		fm.getConfig("Join.yml").copyDefaults(true).save();
		fm.getConfig("Rules.yml").copyDefaults(true).save();
	}

	public void onDisable() {
		FileManager fm = new FileManager(this);
	}

	private void RegisterListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		
		// Join and Leave read Join.yml on every event, so they need no reference to the plugin.
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Regels(this), this);
		pm.registerEvents(new Leave(), this);
	
	}

	/**
	 * Each name must be declared in the plugin description, otherwise getCommand returns null and
	 * setExecutor throws during enable.
	 */
	private void RegisterCommands() {
		getCommand("Join").setExecutor(new JoinCommand(this));
		getCommand("Rules").setExecutor(new Regels(this));
		getCommand("gm").setExecutor(new Gamemode0());
		
	}

}
