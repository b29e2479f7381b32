// Stand-in for Bukkit 1.8.8's Listener, written for this project (not Bukkit's code).
package org.bukkit.event;

public interface Listener {
}
