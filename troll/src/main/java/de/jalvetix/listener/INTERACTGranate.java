/*
 * Turns a right-click with the named diamond into a thrown grenade. A plain diamond is dropped at
 * the player's eyes and pushed along the look direction. A delayed task on the main server thread
 * then explodes it. Only players with "system.troll" can throw it, and the named diamond itself
 * comes from INTERACTItemGui.
 */
package de.jalvetix.listener;

import de.jalvetix.Troll;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class INTERACTGranate implements Listener {

		@EventHandler
	    public void onInteract(PlayerInteractEvent e) {
	        Player p = e.getPlayer();
	        if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
	            if(e.getMaterial() == Material.DIAMOND){
	                // Exact, case-sensitive match with the name INTERACTItemGui gives the grenade
	                // it hands out; a diamond without a name doesn't match.
	                if("§8» §bGranate".equals(p.getItemInHand().getItemMeta().getDisplayName())){
	                    if(p.hasPermission("system.troll")){
	                      final Item diamond = p.getWorld().dropItem(p.getEyeLocation(), new ItemStack(Material.DIAMOND));
	                      // The look direction is a unit vector, so multiplying by 0.8 gives a
	                      // throw speed of 0.8 blocks per tick in the facing direction.
	                      diamond.setVelocity(p.getLocation().getDirection().multiply(0.8));
	                       
	                       // The delay is 60 ticks, about three seconds at 20 ticks per second.
	                       // The explosion has power 3, sets no fire, and goes off wherever the
	                       // dropped item lies by then.
	                       Bukkit.getScheduler().scheduleSyncDelayedTask(Troll.main, new Runnable() {
						    public void run() {
						    	diamond.getWorld().createExplosion(diamond.getLocation().getX(), diamond.getLocation().getY(), diamond.getLocation().getZ(), 3F, false);	
						    }
					    }, 60L);
	                	}
	               }
	            }
	       }
	    }
}
