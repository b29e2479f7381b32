// Stand-in for Bukkit 1.8.8's CommandSender, written for this project (not Bukkit's code): only
// players send commands here.
package org.bukkit.command;

public interface CommandSender {
}
