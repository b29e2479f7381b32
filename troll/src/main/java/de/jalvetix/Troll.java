/*
 * Plugin entry point: on enable it stores itself in the static main field, then registers twelve
 * listener objects and binds the troll command to its executor. Other code reaches shared state
 * through Troll.main. That state is the name lists for troll mode, vanish and freeze, the
 * countdown task id, and the static target map filled by the player-GUI command.
 */
package de.jalvetix;

import de.jalvetix.commands.CMDTroll;
import de.jalvetix.listener.EVENTFreeze;
import de.jalvetix.listener.EVENTVanish;
import de.jalvetix.listener.INTERACTBows;
import de.jalvetix.listener.INTERACTFireball;
import de.jalvetix.listener.INTERACTGranate;
import de.jalvetix.listener.INTERACTGui;
import de.jalvetix.listener.INTERACTItemGui;
import de.jalvetix.listener.INTERACTMiniGun;
import de.jalvetix.listener.INTERACTPlayerGui;
import de.jalvetix.listener.INTERACTRocketLauncher;
import de.jalvetix.listener.INTERACTTrollGui;
import de.jalvetix.listener.LISTENER_Join;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Troll extends JavaPlugin implements Listener{

	/**
	 * Set in onEnable, so any read before the plugin is enabled sees null.
	 */
	public static Troll main;
	
	public static String prefix = "§8[§cTroll§8] ";
	public static String noPermission = "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrator if you believe that this is in error.";

	/**
	 * Start value of the hack-message countdown; CMDTroll copies it into its own counter each time
	 * a countdown starts, and the task compares against it as the upper bound.
	 */
	public static int hack = 10;
	/**
	 * Id of the scheduled countdown task, kept so a new countdown and the task itself can cancel
	 * it; it stays 0 until the first task is scheduled.
	 */
	public int hackcd;
	
	/**
	 * Keyed by Player object; /troll gui <player> clears it and leaves exactly one entry for the
	 * chosen player.
	 */
	public static HashMap<Player, Integer> target = new HashMap<Player, Integer>();
	
	/**
	 * These lists hold player names, so membership is a case-sensitive string match on the exact
	 * name.
	 */
	public ArrayList<String> trollmode = new ArrayList<>();
	public ArrayList<String> vanish = new ArrayList<>();
	public ArrayList<String> troll = new ArrayList<>();
	public ArrayList<String> freeze = new ArrayList<>();
	
	@Override
	public void onEnable() {
		// Must come before registerCMD: creating CMDTroll initialises its static counter from
		// Troll.main.
		main = this;
		
		registerListener();
		registerCMD();
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public void registerListener() {
		getServer().getPluginManager().registerEvents(new EVENTFreeze(), this);
		getServer().getPluginManager().registerEvents(new EVENTVanish(), this);
		getServer().getPluginManager().registerEvents(new INTERACTBows(), this);
		getServer().getPluginManager().registerEvents(new INTERACTFireball(), this);
		getServer().getPluginManager().registerEvents(new INTERACTGranate(), this);
		getServer().getPluginManager().registerEvents(new INTERACTGui(), this);
		getServer().getPluginManager().registerEvents(new INTERACTItemGui(), this);
		getServer().getPluginManager().registerEvents(new INTERACTMiniGun(), this);
		getServer().getPluginManager().registerEvents(new INTERACTPlayerGui(), this);
		getServer().getPluginManager().registerEvents(new INTERACTRocketLauncher(), this);
		getServer().getPluginManager().registerEvents(new INTERACTTrollGui(), this);
		getServer().getPluginManager().registerEvents(new LISTENER_Join(), this);
	}
	
	public void registerCMD() {
		// Needs a troll command declared in the plugin's description file, otherwise getCommand
		// yields null.
		getCommand("troll").setExecutor(new CMDTroll());
	}

	/**
	 * Returns the same object as main, typed as Plugin for calls such as scheduling.
	 */
	public static Plugin getInstance() {
		return main;
	}
}
