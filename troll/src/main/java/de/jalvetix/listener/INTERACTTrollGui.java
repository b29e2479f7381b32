/*
 * Handles clicks in the inventory titled "§8» §cTroll GUI". Each click there is cancelled, and for
 * players with the system.troll permission an action is picked by the clicked item's display name:
 * creative mode, a vanish toggle, teleporting everyone to the clicker, starting the hack countdown
 * in CMDTroll, or opening a two-item menu. Vanish state is kept as player names in the shared
 * Troll.main.vanish collection.
 */
package de.jalvetix.listener;

import de.jalvetix.Troll;
import de.jalvetix.commands.CMDTroll;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class INTERACTTrollGui implements Listener

{
 
    /**
     * Sets the display name, and when lore is not null wraps it in a one-line lore list; a null
     * lore leaves the meta's lore as it was.
     */
    public static ItemStack createItem(Material mat, int amount, String displayname, String lore)
    {
        List<String> list = new ArrayList<>();
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		if(lore != null) {
		list.add(lore);
		meta.setLore(list);
		}
		item.setItemMeta(meta);
		return item;
    }
    
    @EventHandler
    public void onInteract(InventoryClickEvent e)
    {
    	try {
    		Player p = (Player) e.getWhoClicked();
    		// The 27-slot menu is built on every click in any inventory but is opened only by the
    		// back button; slots 12 and 14 sit either side of the middle slot 13.
    		Inventory gui = Bukkit.createInventory(null, 9*3, "§8» §aGUI");
    		ItemStack trollguii = createItem(Material.TNT, 1, "§8» §cTroll GUI", "§7Zeigt dir die §cTroll GUI");
    		ItemStack itemguii = createItem(Material.EMERALD, 1, "§8» §cItem GUI", "§7Zeigt dir die §cItem GUI");
    		gui.setItem(12, trollguii);
    		gui.setItem(14, itemguii);
    	
    		// The menu is recognised only by its title, compared case-insensitively; clicks in
    		// other inventories do nothing.
    		if(e.getInventory().getName().equalsIgnoreCase("§8» §cTroll GUI")) {
    			// Cancelled before the permission check, so players without system.troll can't
    			// move items out either.
    			e.setCancelled(true);
    			if(p.hasPermission("system.troll")) {
    				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §6GM")) {
    					p.setGameMode(GameMode.CREATIVE);
    					p.sendMessage(Troll.main.prefix + "§7Du bist nun im §eGamemode 1");
    					p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
    				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §bVanish")) {
    					// Being in vanish means this click turns it off: the name is removed,
    					// flight is revoked and every online player is shown the clicker again.
    					if(Troll.main.vanish.contains(p.getName())) {
    						Troll.main.vanish.remove(p.getName());
    						p.sendMessage(Troll.main.prefix + "§7Der §eVanish Modus §7wurde §cdeaktiviert");
    						p.setFlying(false);
    						p.setAllowFlight(false);
    						for(Player all : Bukkit.getOnlinePlayers()) {
                                all.showPlayer(p);
    						}
    					} else {
    						Troll.main.vanish.add(p.getName());
    						p.sendMessage(Troll.main.prefix + "§7Der §eVanish Modus §7wurde §aaktiviert");
    						// Flight is allowed but not switched on, and the clicker is hidden
    						// from everyone online at this moment.
    						p.setAllowFlight(true);
    						for(Player all : Bukkit.getOnlinePlayers()) {
                                all.hidePlayer(p);
    						}
    					}
    					p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
    				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §aTPALL")) {
    					p.sendMessage(Troll.main.prefix + "§7Alle Spieler wurden zu dir §eteleportiert");
    					// The loop includes the clicker, who is teleported to their own position.
    					for(Player all : Bukkit.getOnlinePlayers()) {
    						all.teleport(p);
    					}
    					p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
    				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cHackmessage")) {
    					CMDTroll.hack = Troll.hack;
    					CMDTroll.startHackCD();
    					p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
    				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cZurück")) {
    					p.openInventory(gui);
    					p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
    				}
    			}
    		}
    	} catch (Exception e1) {}
    }
}
