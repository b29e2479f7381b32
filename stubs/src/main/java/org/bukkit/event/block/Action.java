// Stand-in for Bukkit 1.8.8's Action, written for this project (not Bukkit's code).
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
