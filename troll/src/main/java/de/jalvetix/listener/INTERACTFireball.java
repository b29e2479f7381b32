package de.jalvetix.listener;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class INTERACTFireball implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Items without a display name throw inside the name check, and the catch ignores it.
		try{
			Player p = e.getPlayer();
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				if(e.getMaterial() == Material.STICK){
					// Exact match with the name /troll fireball and INTERACTItemGui give the stick.
					if(p.getItemInHand().getItemMeta().getDisplayName().equals("§8» §cFireball")){
						if(p.hasPermission("system.troll")){
							// The stick is kept, so it can be used again.
							p.launchProjectile(Fireball.class);
							p.playSound(p.getLocation(), Sound.GHAST_FIREBALL, 1, 1);
						}
					}
				}
			}
		}catch(Exception e1){}
	}
}
