/*
 * Keeps players whose names are in the shared freeze list in place by teleporting them back to
 * their current location on every move event; INTERACTPlayerGui adds and removes those names.
 */
package de.jalvetix.listener;

import de.jalvetix.Troll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENTFreeze implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(Troll.main.freeze.contains(p.getName())){
			e.getPlayer().teleport(p.getLocation());
		}
	}
}
