package de.jalvetix.listener;

import de.jalvetix.Troll;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EVENTVanish implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Vanishing hides a player only from those online at that moment, so a player who joins
		// later is kept from seeing them here.
		for(Player all : Bukkit.getOnlinePlayers()){
			if(Troll.main.vanish.contains(all.getName())){
				p.hidePlayer(all);
			}
		}
	}
}
