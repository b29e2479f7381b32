/*
 * Handles clicks in the "§8» §cItem GUI" menu opened from INTERACTGui. The click is cancelled so
 * the icon stays put. For "system.troll" holders, the clicked icon's display name then opens the
 * bows menu, hands over one of the named weapon items, or goes back to the main menu. Each event
 * first rebuilds all inventories and items; the main menu built here is the one INTERACTGui reacts
 * to by its title. Given items carry the names the weapon listeners test, which is how a
 * handed-out diamond or pickaxe later acts as a grenade or rocket launcher. Any exception ends
 * silently in the catch.
 */
package de.jalvetix.listener;

import de.jalvetix.Troll;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class INTERACTItemGui implements Listener {
	
	/**
	 * Builds a stack with the given display name and, when lore is non-null, exactly one lore
	 * line; null lore leaves the item without lore.
	 */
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
			try{
				Player p = (Player)e.getWhoClicked();
				
				//Inventorys
				Inventory gui = Bukkit.createInventory(null, 27, "§8» §aGUI");
				Inventory bows = Bukkit.createInventory(null, 27, "§8» §eSpecial Bows");
				
				//Items
				////Bögen Items
				ItemStack explosionsbowi = createItem(Material.BOW, 1, "§8» §4ExplosionsBow", "§7Schießt §eExplosions-Pfeile §7aus dem Bogen");
				ItemStack lavabowi = createItem(Material.BOW, 1, "§8» §cLavaBow", "§7Schießt §eLava-Pfeile §7aus dem Bogen");
				ItemStack strikebowi = createItem(Material.BOW, 1, "§8» §bBlitzBow", "§7Schießt §eBlitz-Pfeile §7aus dem Bogen");
				ItemStack creeperbowi = createItem(Material.BOW, 1, "§8» §aCreeperBow", "§7Schießt §eCreeper-Pfeile §7aus dem Bogen");
				
				////Allgemein
				ItemStack backi = createItem(Material.ARROW, 1, "§8» §cZurück", " ");
				
				//GUI
				ItemStack trollguii = createItem(Material.TNT, 1, "§8» §cTroll GUI", "§7Zeigt dir die §cTroll GUI");
				ItemStack itemguii = createItem(Material.EMERALD, 1, "§8» §cItem GUI", "§7Zeigt dir die §cItem GUI");
				
								
				gui.setItem(12, trollguii);
				gui.setItem(14, itemguii);
				
				bows.setItem(10, explosionsbowi);
				bows.setItem(12, lavabowi);
				bows.setItem(14, strikebowi);
				bows.setItem(16, creeperbowi);
				bows.setItem(26, backi);
				
				// Items handed out get a name and no lore, unlike the menu icons. INTERACTGranate
				// and INTERACTRocketLauncher test these names with exact, case-sensitive equals,
				// e.g. "§8» §bGranate", so the names here must stay in step with them.
				ItemStack fireballi = new ItemStack(Material.STICK);
				ItemMeta meta = fireballi.getItemMeta();
				meta.setDisplayName("§8» §cFireball");
				fireballi.setItemMeta(meta);
				
				ItemStack miniguni = new ItemStack(Material.IRON_AXE);
				ItemMeta meta1 = miniguni.getItemMeta();
				meta1.setDisplayName("§8» §eMiniGun");
				miniguni.setItemMeta(meta1);
				
				ItemStack luckyblock = new ItemStack(Material.SPONGE);
				ItemMeta meta2 = luckyblock.getItemMeta();
				meta2.setDisplayName("§8» §6Luckyblock");
				luckyblock.setItemMeta(meta2);
				
				ItemStack granate = new ItemStack(Material.DIAMOND);
				ItemMeta meta3 = granate.getItemMeta();
				meta3.setDisplayName("§8» §bGranate");
				granate.setItemMeta(meta3);
				
				ItemStack rocketlauncher = new ItemStack(Material.IRON_PICKAXE);
				ItemMeta meta4 = rocketlauncher.getItemMeta();
				meta4.setDisplayName("§8» §cRocketLauncher");
				rocketlauncher.setItemMeta(meta4);
						
			    if (e.getInventory().getName().equalsIgnoreCase("§8» §cItem GUI")){
			    	e.setCancelled(true);
			    	if(p.hasPermission("system.troll")){
			    		// Some icon names in INTERACTGui differ in case from the names tested
			    		// here: the icon reads "§8» §eMinigun" while the check asks for "§8»
			    		// §eMiniGun". They still match only because of equalsIgnoreCase.
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eSpecial Bows")){
			    			p.openInventory(bows);
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cFireball")){
		    				p.sendMessage(Troll.main.prefix + "§7Du hast den §cFireball §7erhalten");
		    				// When the inventory is full, addItem returns what didn't fit; that
		    				// result is ignored here, so the player gets nothing but still sees
		    				// the message.
		    				p.getInventory().addItem(fireballi);
		    				p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eMiniGun")){
		    				p.sendMessage(Troll.main.prefix + "§7Du hast die §eMiniGun §7erhalten");
		    				p.getInventory().addItem(miniguni);
		    				p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bGranate")){
		    				p.sendMessage(Troll.main.prefix + "§7Du hast ein §bGranate §7erhalten");
		    				p.getInventory().addItem(granate);
		    				p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cRocketLauncher")){
		    				p.sendMessage(Troll.main.prefix + "§7Du hast einen §cRocketLauncher §7erhalten");
		    				p.getInventory().addItem(rocketlauncher);
		    				p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cZurück")){			    			
			    			p.openInventory(gui);
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}
			    	}
			    }
		    }catch(Exception e1){}
		}
}
