// Stand-in for Bukkit 1.8.8's Item, a dropped item stack, written for this project (not Bukkit's
// code).
package org.bukkit.entity;

public class Item extends Entity {
}
