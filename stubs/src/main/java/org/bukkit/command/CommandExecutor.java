// Stand-in for Bukkit 1.8.8's CommandExecutor, written for this project (not Bukkit's code).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
