// Stand-in for Bukkit 1.8.8's PlayerMoveEvent, written for this project (not Bukkit's code).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player who) {
		super(who);
	}
}
