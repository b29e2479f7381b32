// Stand-in for Bukkit 1.8.8's World, written for this project (not Bukkit's code): no physics and
// no damage; it prints each thing that happens in it as a "[world]" line.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	public static void print(String what) {
		Bukkit.getServer().say("[world] " + what);
	}

	public boolean createExplosion(double x, double y, double z, float power, boolean setFire) {
		return createExplosion(x, y, z, power, setFire, true);
	}

	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		print("explosion at " + new Location(this, x, y, z) + " power " + power + " fire " + setFire + " breaks blocks " + breakBlocks);
		return true;
	}

	public void strikeLightning(Location at) {
		print("lightning at " + at);
	}

	public Item dropItem(Location at, ItemStack item) {
		print("dropped " + item + " at " + at);
		return spawn(new Item(), at);
	}

	public Entity spawnEntity(Location at, EntityType type) {
		print(type + " spawned at " + at);
		return spawn(new Entity(), at);
	}

	private static <T extends Entity> T spawn(T entity, Location at) {
		entity.teleport(at);
		return entity;
	}
}
