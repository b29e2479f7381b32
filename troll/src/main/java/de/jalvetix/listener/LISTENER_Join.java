package de.jalvetix.listener;

import de.jalvetix.Troll;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LISTENER_Join implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The vanish list keeps the name when a player leaves, so a vanished player who comes
        // back is hidden again from everyone online.
        if (Troll.main.vanish.contains(p.getName())) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                all.hidePlayer(p);
            }
        }
    }
}
