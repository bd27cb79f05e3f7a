// Stand-in for the server: a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	File getDataFolder();

	FileConfiguration getConfig();

	void onEnable();

	void onDisable();
}
