// Stand-in for Bukkit 1.8.8's Projectile, written for this project (not Bukkit's code).
package org.bukkit.entity;

public class Projectile extends Entity {
	Player shooter;

	public Player getShooter() {
		return shooter;
	}
}
