// Stand-in for Bukkit 1.8.8's WitherSkull, written for this project (not Bukkit's code).
package org.bukkit.entity;

public class WitherSkull extends Projectile {
}
