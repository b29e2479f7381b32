// Stand-in for Bukkit 1.8.8's Score, written for this project (not Bukkit's code).
package org.bukkit.scoreboard;

public class Score {
	int score;

	public void setScore(int value) {
		score = value;
	}
}
