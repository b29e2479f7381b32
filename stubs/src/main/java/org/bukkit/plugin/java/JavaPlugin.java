// Stand-in for Bukkit 1.8.8's JavaPlugin, written for this project (not Bukkit's code).
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
