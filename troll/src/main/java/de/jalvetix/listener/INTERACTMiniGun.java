/*
 * Fires an arrow when a player with the troll permission right-clicks, in the air or on a block,
 * while holding an iron axe with the MiniGun display name, and plays a shooting sound.
 */
package de.jalvetix.listener;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class INTERACTMiniGun implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// An axe with no display name makes the name check throw on null, and the empty catch
		// ignores that click.
		try{
			Player p = e.getPlayer();
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				if(e.getMaterial() == Material.IRON_AXE){
					// Exact match with the name /troll minigun and INTERACTItemGui give the axe.
					if(p.getItemInHand().getItemMeta().getDisplayName().equals("§8» §eMiniGun")){
						if(p.hasPermission("system.troll")){
							// One arrow for each click.
							p.launchProjectile(Arrow.class);
							p.playSound(p.getLocation(), Sound.SHOOT_ARROW, 1, 1);
						}
					}
				}
			}
		}catch(Exception e1){}
	}
}
