// Stand-in for the server: what the server gives a plug-in, its world "world", the online players,
// listeners, scheduler and scoreboards. What a player or the console receives is printed as
// "[Name] text" with colour codes removed.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.entity.Player;

public class Server {
	protected final World world = new World("world");
	protected final Map<String, Player> players = new LinkedHashMap<String, Player>();
	protected final PluginManager pluginManager = new PluginManager();
	protected final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final java.util.function.Consumer<String> out;

	public Server(java.util.function.Consumer<String> out) {
		this.out = out;
		Bukkit.server = this;
	}

	public void print(String name, String message) {
		out.accept("[" + name + "] " + ChatColor.stripColor(message));
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/** The online player of that name, ignoring case, or null. */
	public Player getPlayer(String name) {
		return name == null ? null : players.get(name.toLowerCase());
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		Player p = getPlayer(name);
		return p != null ? p : new OfflinePlayer() {
			@Override
			public String getName() {
				return name;
			}
		};
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/** A chest of size slots, a multiple of 9. */
	public Inventory createInventory(Object holder, int size, String title) {
		if (size <= 0 || size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9");
		return new Inventory(size, title);
	}
}
