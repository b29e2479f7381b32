// Stand-in for Bukkit 1.8.8's InventoryHolder, written for this project (not Bukkit's code).
package org.bukkit.inventory;

public interface InventoryHolder {
}
