// Stand-in for Bukkit 1.8.8's Command, written for this project (not Bukkit's code).
package org.bukkit.command;

public abstract class Command {
}
