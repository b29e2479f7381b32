// Stand-in for Bukkit 1.8.8's GameMode, written for this project (not Bukkit's code).
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
