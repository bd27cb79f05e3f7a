// Stand-in for the server: a configuration kept in a file, with defaults that saving can copy in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	private boolean copyDefaults;

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) defaults = new YamlConfiguration();
		defaults.set(path, value);
	}

	/** With copyDefaults on, every default that the file lacks is written with it. */
	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			for (String key : defaults.getKeys(true)) {
				Object v = defaults.get(key);
				if (!(v instanceof ConfigurationSection) && own(key) == null) set(key, v);
			}
		}
		write(file);
	}

	protected abstract void write(File file) throws IOException;
}
