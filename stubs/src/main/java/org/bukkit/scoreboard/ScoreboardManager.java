// Stand-in for Bukkit 1.8.8's ScoreboardManager, written for this project (not Bukkit's code).
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
