// Stand-in for Bukkit 1.8.8's DisplaySlot, written for this project (not Bukkit's code).
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
