package de.jalvetix;

import de.jalvetix.commands.CMD_Troll;
import de.jalvetix.listener.EVENT_Freeze;
import de.jalvetix.listener.EVENT_Vanish;
import de.jalvetix.listener.INTERACT_Bows;
import de.jalvetix.listener.INTERACT_Fireball;
import de.jalvetix.listener.INTERACT_MiniGun;
import de.jalvetix.listener.LISTENER_Join;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Troll extends JavaPlugin implements Listener {

	public static String prefix="§8[§cTroll§8] ";
	public static String noPermission="§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrator if you believe that this is in error.";
	public static Troll m;
	/**
	 * Start value of the countdown. CMD_Troll copies it once, when that class loads.
	 */
	public static int hack=10;
	
	@Override
	public void onEnable() {
		registerListener();
		registerCMD();
		// The instance is only stored after the listeners and the command executor are registered,
		// so getInstance returns null inside their constructors.
		Troll.m=this;
		super.onEnable();
	}

	public void onDisable() {

	}

	public void registerListener() {
		this.getServer().getPluginManager().registerEvents(new EVENT_Freeze(), this);
		this.getServer().getPluginManager().registerEvents(new EVENT_Vanish(), this);
		this.getServer().getPluginManager().registerEvents(new INTERACT_Bows(), this);
		this.getServer().getPluginManager().registerEvents(new INTERACT_Fireball(), this);
		this.getServer().getPluginManager().registerEvents(new INTERACT_MiniGun(), this);
		this.getServer().getPluginManager().registerEvents(new LISTENER_Join(), this);
	}
	
	public void registerCMD() {
		// "troll" must be declared in the plugin description; otherwise getCommand returns null
		// and enabling fails here.
		this.getCommand("troll").setExecutor(new CMD_Troll());
	}

	public static Plugin getInstance() {
		return m;
	}
}
