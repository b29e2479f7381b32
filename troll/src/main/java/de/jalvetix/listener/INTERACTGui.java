/*
 * Handles clicks in the main menu titled "§8» §aGUI", which INTERACTItemGui builds, and opens one
 * of two sub-menus from it. Every click event rebuilds both sub-menu inventories and their items
 * before the title is checked, so nothing is kept between clicks. Clicks in the main menu are
 * cancelled so its icons can't be taken out. For "system.troll" holders, the clicked icon's
 * display name picks the Troll GUI or the Item GUI. Any exception, such as from an empty slot, is
 * swallowed by the catch.
 */
package de.jalvetix.listener;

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

public class INTERACTGui implements Listener  {

	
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
				Inventory trollguii = Bukkit.createInventory(null, 27, "§8» §cTroll GUI");
				Inventory itemguii = Bukkit.createInventory(null, 36, "§8» §cItem GUI");
				
				
				//Items
				////Troll Items
				ItemStack bowsi = createItem(Material.BOW, 1, "§8» §eSpecial Bows", "§7Öffnet die §eBögen GUI");
				ItemStack fireballi = createItem(Material.STICK, 1, "§8» §cFireball", "§7Gibt dir den §eFireball-Stick");
				ItemStack miniguni = createItem(Material.IRON_AXE, 1, "§8» §eMinigun", "§7Gibt dir die §eMiniGun");
				ItemStack granatei = createItem(Material.DIAMOND, 1, "§8» §bGranate", "§7Gibt dir eine §eGranate");
				ItemStack rocketlauncheri = createItem(Material.IRON_PICKAXE, 1, "§8» §cRocketLauncher", "§7Gibt dir einen §cRocketLauncher");
				
				////Troll GUI Items
				ItemStack gmi = createItem(Material.EMERALD, 1, "§8» §6GM", "§7Setzt dich in den §eGamemode 1");
				ItemStack vanishi = createItem(Material.GHAST_TEAR, 1, "§8» §bVanish", "§eZeigt§7/§eVersteckt §7dich");
				ItemStack tpalli = createItem(Material.DEAD_BUSH, 1, "§8» §aTPALL", "§eTeleportiert §7alle zu dir");
				ItemStack hackmessagei = createItem(Material.BARRIER, 1, "§8» §cHackmessage", "§7Sendet allen eine §eHackmessage");

				
				////Allgemein
				ItemStack backi = createItem(Material.ARROW, 1, "§8» §cZurück", " ");
				
				
				//Setzen der Items
				trollguii.setItem(10, gmi);
				trollguii.setItem(12, vanishi);
				trollguii.setItem(14, tpalli);
				trollguii.setItem(16, hackmessagei);
				trollguii.setItem(26, backi);
				
				itemguii.setItem(11, bowsi);
				itemguii.setItem(13, fireballi);
				itemguii.setItem(15, miniguni);
				itemguii.setItem(21, granatei);
				itemguii.setItem(23, rocketlauncheri);
				
				itemguii.setItem(35, backi);

						
			    // Titles and names are compared ignoring letter case, so only the characters
			    // themselves, colour codes included, have to match.
			    if (e.getInventory().getName().equalsIgnoreCase("§8» §aGUI")){
			    	e.setCancelled(true);
			    	if(p.hasPermission("system.troll")){
			    		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cTroll GUI")){
			    			p.openInventory(trollguii);
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);			    			
			    		}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cItem GUI")){
			    			p.openInventory(itemguii);
			    			p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
			    		}
			    	}
			    }
		    }catch(Exception e1){}
		}
}
