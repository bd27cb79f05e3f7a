// Stand-in for the server: one entry's score; a new score is shown to every player who sees its
// board.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Score {
	private final Objective objective;
	private final String entry;
	private int score;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (p.getScoreboard() == objective.board) p.sendMessage("score " + entry + ": " + score);
		}
	}
}
