// Stand-in for Bukkit 1.8.8's Entity, written for this project (not Bukkit's code): a place and a
// velocity, with no physics.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public boolean teleport(Entity to) {
		return teleport(to.getLocation());
	}
}
