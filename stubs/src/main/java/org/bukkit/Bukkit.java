// Stand-in for the server: the static door to the running server.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}
