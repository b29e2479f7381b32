// Stand-in for Bukkit 1.8.8's CommandSender, written for this project (not Bukkit's code): a player,
// or the server console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
