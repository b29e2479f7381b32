/*
 * Carries out troll actions on a chosen target from the menu titled "§8» §ePlayer GUI". The target
 * is the first key of the shared Troll.target map. With an empty map the click does nothing, and
 * is not even cancelled. Inside the menu the click is cancelled. For "system.troll" holders, the
 * icon's display name picks freeze toggling, a kick, an explosion, an upward launch or a lightning
 * strike on the target. Each action is confirmed to the clicker with a message and a sound.
 */
package de.jalvetix.listener;

import de.jalvetix.Troll;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class INTERACTPlayerGui implements Listener {

	public static ItemStack createItem(Material mat, int amount, String displayname, String lore){
		List<String> list = new ArrayList<String>();
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		if(lore!=null){
			list.add(lore);
			meta.setLore(list);
		}
		item.setItemMeta(meta);
		return item;
	}

		@EventHandler
		public void onInteract(InventoryClickEvent e) {
			Player p = (Player)e.getWhoClicked();
		      Iterator<Player> targets = Troll.target.keySet().iterator();
		      // the map holds only the player chosen last with /troll gui <player>
		      if (targets.hasNext()) {
		        Player t = targets.next();
			    if (e.getInventory().getName().equalsIgnoreCase("§8» §ePlayer GUI")){
			    	e.setCancelled(true);
			    	// Empty slots and items without a display name end in this catch.
			    	try{
			    	if(p.hasPermission("system.troll")){
			    		// Freeze toggles the target's name in the shared list that EVENTFreeze
			    		// reads. Names rather than Player objects are stored, so the same name
			    		// stays frozen across rejoins until it is toggled again.
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bFreeze")){
			    			if(Troll.main.freeze.contains(t.getName())){
			    				Troll.main.freeze.remove(t.getName());		
			    				p.sendMessage(Troll.main.prefix + "§7Der Spieler " + t.getName() + " §7wurde §eentfreezt");			    				
			    			}else{
			    				Troll.main.freeze.add(t.getName());		
			    				p.sendMessage(Troll.main.prefix + "§7Der Spieler " + t.getName() + " §7wurde §egefreezt");	
			    			}
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cCrash")){
			    			// kickPlayer disconnects the target and shows them this text as the
			    			// reason.
			    			t.kickPlayer("§cInternal exception: java.net.SocketException: Connection reset. Restart your game.");
			    			p.sendMessage(Troll.main.prefix + "§7Der Spieler §e" + t.getName() + " §7ist §egecrasht");
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §4MLG")){
			    			// The two false flags mean this power 2 explosion at the target's
			    			// position neither sets fire nor breaks blocks.
			    			t.getLocation().getWorld().createExplosion(t.getLocation().getX(), t.getLocation().getY(), t.getLocation().getZ(), 2, false, false);
			    			p.sendMessage(Troll.main.prefix + "§7Der Spieler §e" + t.getName() + " §7hat einen §eMLG §7gemacht");
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §9Fly")){
			    			// Only the vertical part of the current velocity is replaced with 1.5,
			    			// so any horizontal motion is kept.
			    			t.setVelocity(t.getVelocity().setY(1.5D));
			    			p.sendMessage(Troll.main.prefix + "§7Der Spieler §e" + t.getName() + " §7wurde in die Luft §egeschossen");
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §fStrike")){		    			
			    			Location strike = t.getLocation();
			    			// strikeLightning, unlike strikeLightningEffect, is a real strike that
			    			// can deal damage at the target's location.
			    			t.getLocation().getWorld().strikeLightning(strike);
			    			p.sendMessage(Troll.main.prefix + "§7Auf den Spieler §e" + t.getName() + " §7wurde ein §eBlitz §7geschossen");
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}		    			
			    	}
			    	}catch(Exception e1){}
			    }
		      }
		}
}
