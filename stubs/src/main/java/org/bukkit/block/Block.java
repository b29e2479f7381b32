// Stand-in for Bukkit 1.8.8's Block, written for this project (not Bukkit's code): setting its
// type prints a "[world]" line.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final int x;
	private final int y;
	private final int z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setType(Material type) {
		World.print("block at " + x + " " + y + " " + z + " set to " + type);
	}
}
