// Stand-in for Bukkit 1.8.8's Plugin, written for this project (not Bukkit's code).
package org.bukkit.plugin;

public interface Plugin {
}
