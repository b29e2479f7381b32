// Stand-in for Bukkit 1.8.8's PluginCommand, written for this project (not Bukkit's code): a
// command named in plugin.yml, handed to its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
