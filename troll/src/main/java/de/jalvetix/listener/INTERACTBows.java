package de.jalvetix.listener;

import de.jalvetix.Troll;
import de.jalvetix.commands.CMDTroll;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class INTERACTBows implements Listener {

	@EventHandler
	public void onInteract(InventoryClickEvent e) {
		// Empty slots and items without a display name end in this catch and are ignored.
		try{
			Player p = (Player)e.getWhoClicked();
			
			Inventory gui = Bukkit.createInventory(null, 27, "§8» §aGUI");
			gui.setItem(12, CMDTroll.createItem(Material.TNT, 1, "§8» §cTroll GUI", "§7Zeigt dir die §cTroll GUI"));
			gui.setItem(14, CMDTroll.createItem(Material.EMERALD, 1, "§8» §cItem GUI", "§7Zeigt dir die §cItem GUI"));
			
			// The bows menu, from /troll bows or the Item GUI. The click is always cancelled.
			if (e.getInventory().getName().equalsIgnoreCase("§8» §eSpecial Bows")){
				e.setCancelled(true);
				if(p.hasPermission("system.troll")){
					ItemStack item = e.getCurrentItem();
					if(item.getType() == Material.BOW){
						// The bow is handed out as it lies in the menu, with its name and lore.
						p.sendMessage(Troll.main.prefix + "§7Du hast den " + item.getItemMeta().getDisplayName() + " §7erhalten");
						p.getInventory().addItem(item);
						p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
					}else if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cZurück")){
						p.openInventory(gui);
						p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
					}
				}
			}
		}catch(Exception e1){}
	}
	
	@EventHandler
	public void onHit(ProjectileHitEvent e) {
		// An arrow from a bow without a display name throws inside the name check, and the catch
		// ignores it.
		try{
			if(e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player){
				Player p = (Player) e.getEntity().getShooter();
				// The effect follows the bow held when the arrow lands.
				if(p.hasPermission("system.troll") && p.getItemInHand().getType() == Material.BOW){
					String bow = p.getItemInHand().getItemMeta().getDisplayName();
					Location loc = e.getEntity().getLocation();
					if(bow.equals("§8» §4ExplosionsBow")){
						// Power 3 with no fire.
						loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), 3F, false);
					}else if(bow.equals("§8» §cLavaBow")){
						loc.getBlock().setType(Material.LAVA);
					}else if(bow.equals("§8» §bBlitzBow")){
						loc.getWorld().strikeLightning(loc);
					}else if(bow.equals("§8» §aCreeperBow")){
						loc.getWorld().spawnEntity(loc, EntityType.CREEPER);
					}
				}
			}
		}catch(Exception e1){}
	}
}
