// Stand-in for Bukkit 1.8.8's Scoreboard, written for this project (not Bukkit's code): it shows
// at most the one objective in its sidebar.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Scoreboard {
	Objective sidebar;

	public Objective registerNewObjective(String name, String criteria) {
		return new Objective(this);
	}

	public void clearSlot(DisplaySlot slot) {
		if (sidebar != null) {
			sidebar = null;
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getScoreboard() == this) {
					player.print("sidebar cleared");
				}
			}
		}
	}

	@Override
	public String toString() {
		return sidebar == null ? "empty" : sidebar.toString();
	}
}
