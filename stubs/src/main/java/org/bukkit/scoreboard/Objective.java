// Stand-in for the server: a named column of scores on a scoreboard.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/**
 * Holds display name, slot and per-player-name scores; setting a slot first clears it from the
 * board's other objectives.
 */
public class Objective {
	final Scoreboard board;
	final String name;
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		for (Objective o : board.objectives) {
			if (o.slot == slot) o.slot = null;
		}
		this.slot = slot;
	}

	public Score getScore(OfflinePlayer player) {
		Score s = scores.get(player.getName());
		if (s == null) {
			s = new Score(this, player.getName());
			scores.put(player.getName(), s);
		}
		return s;
	}

	public List<Score> getScores() {
		return new ArrayList<Score>(scores.values());
	}
}
