// Stand-in for Bukkit 1.8.8's Inventory, written for this project (not Bukkit's code): a titled row
// of slots. A player's own inventory prints what it receives.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {
	private final Player owner;
	private final String title;
	private final ItemStack[] slots;

	public Inventory(Player owner, int size, String title) {
		this.owner = owner;
		this.title = title;
		slots = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < slots.length; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item;
					owner.print("receives " + item + " in slot " + slot);
					break;
				}
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title + " (" + slots.length + " slots)");
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) {
				text.append("\n  ").append(slot).append(": ").append(slots[slot]);
			}
		}
		return text.toString();
	}
}
