/*
 * Sends every line of the Rules list from Rules.yml to whoever runs the command, console included,
 * translating & colour codes first.
 */
package NL.CalreNex.Plugin.Commands;

import NL.CalreNex.Plugin.Api.FileManager;
import NL.CalreNex.Plugin.Main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Regels implements CommandExecutor, Listener {

    public Main plugin;

    public Regels(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String [] args) {
        FileManager fm = new FileManager(this);
        // An absent Rules key gives an empty list from getStringList, so nothing is sent.
        List<String> Rules = fm.getConfig("Rules.yml").getStringList("Rules");

        for(String s : Rules){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
        }

        return true;
    }

}
