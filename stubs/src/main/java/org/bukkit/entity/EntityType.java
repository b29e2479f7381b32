// Stand-in for Bukkit 1.8.8's EntityType, written for this project (not Bukkit's code).
package org.bukkit.entity;

public enum EntityType {
	CREEPER
}
