// Stand-in for Bukkit 1.8.8's Material, written for this project (not Bukkit's code): the
// materials the plugin names.
package org.bukkit;

public enum Material {
	AIR, ARROW, BARRIER, BOW, DEAD_BUSH, DIAMOND, EMERALD, FIREBALL, GHAST_TEAR, ICE, IRON_AXE,
	IRON_PICKAXE, LAVA, NETHER_STAR, SPONGE, STICK, TNT
}
