// Stand-in for Bukkit 1.8.8's Fireball, written for this project (not Bukkit's code).
package org.bukkit.entity;

public class Fireball extends Projectile {
}
