// Stand-in for Bukkit 1.8.8's Objective, written for this project (not Bukkit's code).
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private final Scoreboard board;
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;

	Objective(Scoreboard board) {
		this.board = board;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.sidebar = slot == DisplaySlot.SIDEBAR ? this : null;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}

	/** The title, then the entries by score, highest first. */
	@Override
	public String toString() {
		List<String> entries = new ArrayList<>(scores.keySet());
		entries.sort((a, b) -> Integer.compare(scores.get(b).score, scores.get(a).score));
		return displayName + " | " + String.join(" | ", entries);
	}
}
