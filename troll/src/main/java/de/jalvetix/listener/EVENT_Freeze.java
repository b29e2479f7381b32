/*
 * Listens for player movement and teleports each player whose name is in CMD_Troll's freeze
 * collection back to their current location.
 */
package de.jalvetix.listener;

import de.jalvetix.commands.CMD_Troll;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENT_Freeze implements Listener {
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // The lookup uses the player's name, so entries in the freeze collection are matched by
        // name.
        if (CMD_Troll.freeze.contains(p.getName()))
            e.getPlayer().teleport(p.getLocation());
    }
}
