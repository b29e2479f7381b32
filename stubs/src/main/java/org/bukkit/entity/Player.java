// Stand-in for Bukkit 1.8.8's Player, written for this project (not Bukkit's code): an online
// player who prints each change they see or make as a "[NAME]" line. The methods after print are
// the console's actions.
package org.bukkit.entity;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(this, 36, "container.inventory");
	private Inventory open;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	private int held;
	private int teleports;
	private double health = 20;

	public Player(String name, Location spawn) {
		this.name = name;
		location = spawn;
	}

	public String getName() {
		return name;
	}

	/**
	 * Ignores the permission name and grants every permission to operators alone, unlike Bukkit,
	 * where each permission has its own default and can be given to anyone.
	 */
	public boolean hasPermission(String permission) {
		return Bukkit.getServer().isOperator(name);
	}

	public void sendMessage(String message) {
		print("chat: " + message);
	}

	public void sendTitle(String title, String subtitle) {
		print("title: " + title + " / " + subtitle);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		print("sound: " + sound);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(held);
	}

	public void openInventory(Inventory menu) {
		open = menu;
		print("opens " + menu);
	}

	public void setGameMode(GameMode mode) {
		print("game mode: " + mode);
	}

	public void setFlying(boolean flying) {
		print("flying: " + flying);
	}

	public void setAllowFlight(boolean allowed) {
		print("may fly: " + allowed);
	}

	public void hidePlayer(Player other) {
		if (other != this) {
			print("hides " + other.getName());
		}
	}

	public void showPlayer(Player other) {
		if (other != this) {
			print("shows " + other.getName());
		}
	}

	@Override
	public boolean teleport(Location to) {
		teleports++;
		super.teleport(to);
		print("teleported to " + to);
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		super.setVelocity(velocity);
		print("velocity: " + velocity);
	}

	public void kickPlayer(String reason) {
		// The player leaves without any event, unlike Bukkit, where a kick fires a cancellable
		// PlayerKickEvent and then PlayerQuitEvent.
		Bukkit.getServer().quit(this);
		print("kicked: " + reason);
	}

	public void damage(double amount) {
		// Health may fall below zero and no one dies here, unlike Bukkit, where damage fires
		// EntityDamageEvent and a player at zero health dies.
		health -= amount;
		print(String.format(Locale.ROOT, "damaged %.1f, health %.1f", amount, health));
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
		print("sidebar " + board);
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
		try {
			T projectile = type.getDeclaredConstructor().newInstance();
			projectile.shooter = this;
			projectile.teleport(getEyeLocation());
			World.print(type.getSimpleName() + " launched by " + name + " at " + projectile.getLocation());
			return projectile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void print(String what) {
		Bukkit.getServer().say("[" + name + "] " + what);
	}

	private static <T extends Event> T call(T event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}

	/** Clicks a slot of the open inventory; unless a handler cancels, the item moves to this player. */
	public void click(int slot) {
		Inventory clicked = open;
		if (clicked == null) {
			print("has no inventory open");
			return;
		}
		ItemStack item = clicked.getItem(slot);
		if (call(new InventoryClickEvent(this, clicked, item)).isCancelled()) {
			print("click cancelled");
		} else if (item != null) {
			// An uncancelled click moves the item straight into this player's inventory, where
			// Bukkit would put it on the cursor.
			clicked.setItem(slot, null);
			inventory.addItem(item);
		}
	}

	public void hold(int slot) {
		held = slot;
		print("holds " + getItemInHand());
	}

	public void rightClick() {
		call(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, getItemInHand()));
	}

	/** Moves here, unless a handler cancels the move or teleports this player. */
	public void move(Location to) {
		int before = teleports;
		if (call(new PlayerMoveEvent(this)).isCancelled() || teleports != before) {
			print("stays at " + location);
		} else {
			location = to;
			print("moved to " + to);
		}
	}

	/** Shoots the held bow; the arrow lands at the given place. */
	public void shoot(Location at) {
		ItemStack bow = getItemInHand();
		if (bow == null || bow.getType() != Material.BOW) {
			print("holds no bow");
			return;
		}
		Arrow arrow = launchProjectile(Arrow.class);
		arrow.teleport(at);
		World.print("Arrow lands at " + at);
		call(new ProjectileHitEvent(arrow));
	}
}
