// Stand-in for Bukkit 1.8.8's Arrow, written for this project (not Bukkit's code).
package org.bukkit.entity;

public class Arrow extends Projectile {
}
