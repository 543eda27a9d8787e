/*
 * Keeps YAML files of the owning plug-in's data folder in memory. getConfig loads a file once and
 * returns the same Config afterwards, set and the getters work on that copy, and saveConfig writes
 * it all back. reloadConfig drops the cached copy without saving, so unsaved changes are lost and
 * the next getConfig rereads the disk.
 */
package NL.CalreNex.Plugin.Api;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileManager {

	// One map for every FileManager: a file is read from disk once, then kept until reloadConfig.
	private static final Map<File, Config> configs = new HashMap<>();

	private final JavaPlugin plugin;

	public FileManager(Object owner) {
		// The owner's class must have come from a loaded plug-in, or getProvidingPlugin throws.
		this.plugin = JavaPlugin.getProvidingPlugin(owner.getClass());
	}

	public Config getConfig(String name) {
		// Keys are compared as File paths, so "a.yml" and "./a.yml" would load two separate
		// copies.
		return configs.computeIfAbsent(new File(plugin.getDataFolder(), name), Config::new);
	}

	public void saveConfig(String name) {
		getConfig(name).save();
	}

	public void reloadConfig(String name) {
		configs.remove(new File(plugin.getDataFolder(), name));
	}

	public class Config {

		private final File file;
		private final YamlConfiguration yaml;

		private Config(File file) {
			this.file = file;
			this.yaml = YamlConfiguration.loadConfiguration(file);
		}

		public void set(String key, Object value) {
			yaml.set(key, value);
		}

		public String get(String key) {
			return yaml.getString(key);
		}

		public boolean getBoolean(String key) {
			return yaml.getBoolean(key);
		}

		public List<String> getStringList(String key) {
			return yaml.getStringList(key);
		}

		// With true, each key of the file of the same name in the jar that this file lacks is copied in.
		public Config copyDefaults(boolean copy) {
			if (copy) {
				// The jar must contain a resource named like this file.
				YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(file.getName()), StandardCharsets.UTF_8));
				// Only top-level keys are compared, so a section that already exists gets none of
				// its missing sub-keys.
				for (String key : defaults.getKeys(false)) {
					if (!yaml.contains(key)) {
						yaml.set(key, defaults.get(key));
					}
				}
			}
			return this;
		}

		public void save() {
			try {
				yaml.save(file);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
