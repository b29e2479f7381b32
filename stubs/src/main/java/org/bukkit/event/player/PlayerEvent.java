// Stand-in for Bukkit 1.8.8's PlayerEvent, written for this project (not Bukkit's code).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;

	protected PlayerEvent(Player who) {
		player = who;
	}

	public final Player getPlayer() {
		return player;
	}
}
