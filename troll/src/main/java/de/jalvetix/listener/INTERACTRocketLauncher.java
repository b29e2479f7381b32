/*
 * On a right-click with an iron pickaxe named exactly "§8» §cRocketLauncher", as handed out by
 * INTERACTItemGui, a player with "system.troll" fires a wither skull and hears the wither shot
 * sound.
 */
package de.jalvetix.listener;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class INTERACTRocketLauncher  implements Listener {
	
	@EventHandler
	  public void onPlayerIronPickaxeClick(PlayerInteractEvent e)
	  {
		// An unnamed pickaxe has a null display name; calling equals on it throws, and the empty
		// catch absorbs that.
		try{
	    Player p = e.getPlayer();
	    if ((e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || (e.getAction().equals(Action.RIGHT_CLICK_AIR))){
	      if (e.getMaterial() == Material.IRON_PICKAXE){
	        if ( p.getItemInHand().getItemMeta().getDisplayName().equals("§8» §cRocketLauncher")){
	        	if (p.hasPermission("system.troll")){
	        		p.launchProjectile(WitherSkull.class);
	        	    p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 1, 1);
	        	}
	        }
	      }
	    }
		}catch(Exception e1){}
	  }
}
