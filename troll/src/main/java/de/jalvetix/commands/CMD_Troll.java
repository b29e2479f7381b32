/*
 * Handles the /troll command for players with the system.troll permission. With no argument it
 * toggles a troll mode that also hides the player and grants creative flight; with one or two
 * arguments it runs pranks on the server or on a named target. Per-player state lives in public
 * static lists of player names, and every subcommand acts only while the sender's name is in
 * trollmode. The hackmessage subcommand resets the counter and hands off to startHackCD, a
 * repeating task that counts down on every online player's screen and ends in explosions that
 * break no blocks; getRandomID supplies the digit strings it shows.
 */
package de.jalvetix.commands;

import de.jalvetix.Troll;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Troll implements CommandExecutor {

	/**
	 * A non-null lore becomes a single lore line.
	 */
	public static ItemStack createItem(Material mat, int amount, String name, String lore) {
		// The list is built even when lore is null; it is only attached when there is a line to
		// put in it.
		List<String> list = new ArrayList<String>();
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		if (lore != null) {
			list.add(lore);
			meta.setLore(list);
		}
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * These lists are keyed by player name, not by Player object, so an entry stays when the
	 * player logs out.
	 */
	public static ArrayList<String> trollmode = new ArrayList<String>();
	public static ArrayList<String> vanish = new ArrayList<String>();
	public static ArrayList<String> troll = new ArrayList<String>();
	/**
	 * onCommand only toggles names in this list; it does not stop any movement itself.
	 */
	public static ArrayList<String> freeze = new ArrayList<String>();

	/**
	 * Holds the scheduler task id of the running countdown, so a new start or the finale can
	 * cancel it.
	 */
	public static int hackcd;
	/**
	 * Counter read and decremented by the countdown task; it is copied from Troll.hack once at
	 * class load and again before each hackmessage start.
	 */
	static int hack = Troll.hack;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can use the command; any other sender gets an answer instead.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Troll.prefix + "§cDiesen Befehl können nur Spieler ausführen");
			return true;
		}
		Player p = (Player) sender;

		// A sender without this permission gets only the noPermission text, whatever the
		// arguments.
		if (p.hasPermission("system.troll")) {
			//PERMISSION

			if (args.length == 0) {
				// The no-argument form toggles troll mode, and vanish with it, even if vanish was
				// turned off before.
				if (!trollmode.contains(p.getName())) {
					//TROLL-MODE ON
					trollmode.add(p.getName());
					// Adding to vanish as well as trollmode keeps the vanish subcommand in step,
					// so its first use turns vanish off.
					vanish.add(p.getName());
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					p.sendMessage(Troll.prefix + "§7Der §cTroll Modus §7wurde §aaktiviert");
					p.sendMessage(Troll.prefix  + "§7Der §eVanish Modus §7wurde §aaktiviert");
					// Creative mode and allowed flight are set together; leaving troll mode
					// switches back to survival, whatever mode the player had before.
					p.setGameMode(GameMode.CREATIVE);
					p.setAllowFlight(true);
					// Hiding runs for each player online now, including the sender, so players who
					// join later are not covered by this loop.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
					}
				}else {
					//TROLL-MODE OFF
					vanish.remove(p.getName());
					trollmode.remove(p.getName());
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					p.sendMessage(Troll.prefix  + "§7Der §cTroll Modus §7wurde §cdeaktiviert");
					p.sendMessage(Troll.prefix  + "§7Der §eVanish Modus §7wurde §cdeaktiviert");
					p.setGameMode(GameMode.SURVIVAL);
					p.setFlying(false);
					p.setAllowFlight(false);
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
				}
			}

			// This else pairs with args.length == 1, so the two-argument branch is only checked
			// when the argument count is not one.
			if (args.length == 1) {
				// A word outside this list, or any listed word used while troll mode is off, gets
				// no reply at all.
				if (args[0].equalsIgnoreCase("gm") || args[0].equalsIgnoreCase("vanish") || args[0].equalsIgnoreCase("show") || args[0].equalsIgnoreCase("tpall") || args[0].equalsIgnoreCase("minigun") || args[0].equalsIgnoreCase("fireball") || args[0].equalsIgnoreCase("bows") || args[0].equalsIgnoreCase("minigun") || args[0].equalsIgnoreCase("fireball") || args[0].equalsIgnoreCase("crash") || args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("luckychest") || args[0].equalsIgnoreCase("hackmessage")) {
					//IF TROLL-MODE ON
					if (trollmode.contains(p.getName())) {
						// The gm subcommand only sets creative; it does not touch vanish or
						// flight.
						if (args[0].equalsIgnoreCase("gm")) {
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(Troll.prefix  + "§7Du bist nun im §eGamemode §a1");
						}else {

							if (args[0].equalsIgnoreCase("vanish")) {
								//TOGGLE VANISH
								if (vanish.contains(p.getName())) {
									//VANISH OFF
									vanish.remove(p.getName());
									p.sendMessage(Troll.prefix  + "§7Der §eVanish Modus §7wurde §cdeaktiviert");
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
									// Flight is dropped when vanish ends, so the player also loses
									// flying in creative until troll mode is toggled again.
									p.setFlying(false);
									p.setAllowFlight(false);
									for (Player all : Bukkit.getOnlinePlayers()) {
										all.showPlayer(p);
									}
								}else {
									//VANISH ON
									vanish.add(p.getName());
									p.sendMessage(Troll.prefix + "§7Der §eVanish Modus §7wurde §aaktiviert");
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
									p.setAllowFlight(true);
									for (Player all : Bukkit.getOnlinePlayers()) {
										all.hidePlayer(p);
									}
								}
								// Vanish and tpall return straight away; the other one-argument
								// subcommands fall through to the final return true.
								return true;
							}

							//IF TROLLMODE ON & TP-ALL
							if (args[0].equalsIgnoreCase("tpall")) {
								p.sendMessage(Troll.prefix  + "§7Alle Spieler wurden zu dir §eteleportiert");
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
								for (Player all : Bukkit.getOnlinePlayers()) {
									// The loop includes the sender, who is teleported onto their
									// own location.
									all.teleport(p);
								}
								return true;
							}


							//IF TROLLMODE ON & MINIGUN
							if (args[0].equalsIgnoreCase("minigun")) {
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
								p.sendMessage(Troll.prefix  + "§7Du hast die §eMiniGun §7erhalten");
								// Only the display name set here marks the axe as the MiniGun; the
								// item itself is a plain iron axe.
								ItemStack minigun = new ItemStack(Material.IRON_AXE);
								ItemMeta meta = minigun.getItemMeta();
								meta.setDisplayName("§8» §eMiniGun");
								minigun.setItemMeta(meta);
								p.getInventory().addItem(minigun);
							}else {

								//IF TROLLMODE ON & FIREBALL
								if (args[0].equalsIgnoreCase("fireball")) {
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
									p.sendMessage(Troll.prefix  + "§7Du hast den §cFireball §7erhalten");
									// Likewise the Fireball is a plain stick told apart only by
									// its display name.
									ItemStack fireball = new ItemStack(Material.STICK);
									ItemMeta meta = fireball.getItemMeta();
									meta.setDisplayName("§8» §cFireball");
									fireball.setItemMeta(meta);
									p.getInventory().addItem(fireball);
								}else {

									//IF TROLLMODE ON & HELP
									if (args[0].equalsIgnoreCase("help")) {
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
										p.sendMessage("§7(===== §4Troll §7=====)");
										p.sendMessage("§8» §e/troll §8» §aAktiviert§7/§cDeaktiviert §7deinen §cTroll Modus");
										p.sendMessage("§e/troll gm §8» §7Setzt dich in den §eGamemode 1");
										p.sendMessage("§e/troll vanish §8» §eVanisht§7/§eZeigt §7dich");
										p.sendMessage("§e/troll tpall §8» §eTeleportiert §7alle zu dir");
										p.sendMessage("§e/troll hackmessage §8» §7Gibt eine §eHackmessage §7aus");
										p.sendMessage("§e/troll bows §8» §7Öffnet das §eSpecial Bows §7Inventar");
										p.sendMessage("§e/troll fireball §8» §7Gibt dir das §eFireball §7Item");
										p.sendMessage("§e/troll minigun §8» §7Gibt dir die §eMinigun");
										p.sendMessage("§e/troll freeze <Spieler> §8» §eFreezt §7einen Spieler");
										p.sendMessage("§e/troll crash <Spieler> §8» §eCrasht §7einen Spieler");
										p.sendMessage("§e/troll mlg <Spieler> §8» §7Lässt ein Spieler einen §eTNT-MLG §7machen");
										p.sendMessage("§e/troll fly <Spieler> §8» §eSchießt §7einen Spieler in die Luft");
										p.sendMessage("§e/troll strike <Spieler> §8» §7Schießt einen §eBlitz §7auf den Spieler");
										p.sendMessage("§7(===== §4Troll §7=====)");
									}else {

										//IF TROLLMODE ON & SPECIALBOWS
										if (args[0].equalsIgnoreCase("bows")) {
											try {
												// Nine slots make one row; the three bows sit in
												// slots 3 to 5 so they are centred, and the other
												// slots are set empty.
												Inventory shop = Bukkit.createInventory(null, 9, "§8» §eSpecial Bows");
												ItemStack tntbow = createItem(Material.BOW, 1, "§8» §4TNTBow", "§7Schießt §eTNT-Pfeile §7aus dem Bogen");
												ItemStack lavabow = createItem(Material.BOW, 1, "§8» §cLavaBow", "§7Schießt §eLava-Pfeile §7aus dem Bogen");
												ItemStack strikebow = createItem(Material.BOW, 1, "§8» §bBlitzBow", "§7Schießt §eBlitz-Pfeile §7aus dem Bogen");
												p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
												shop.setItem(0, null);
												shop.setItem(1, null);
												shop.setItem(2, null);
												shop.setItem(3, tntbow);
												shop.setItem(4, lavabow);
												shop.setItem(5, strikebow);
												shop.setItem(6, null);
												shop.setItem(7, null);
												shop.setItem(8, null);
												// Any exception while building or opening the
												// inventory is swallowed, so a failure shows the
												// player nothing.
												p.openInventory(shop);
											} catch (Exception e) {
											}
										}else {
											//IF TROLLMODE ON & LUCKYCHEST
											if (args[0].equalsIgnoreCase("luckychest")) {
												// The luckychest subcommand only sends this notice.
												p.sendMessage(Troll.prefix + "§cDieses Feature wird bald hinzugefügt");
											}else {
												//IF TROLLMODE ON & HACKMESSAGE
												if (args[0].equalsIgnoreCase("hackmessage")) {
													// The counter is reset to 10 before each start, and
													// startHackCD cancels the task still running.
													hack=Troll.hack;
													startHackCD();
												}
											}
										}
									}
								}	
							}

						}
					}
				}
			}else {

				if (args.length == 2) {

					// Bukkit.getPlayer can return null when the named player is not online; the
					// target check then skips every two-argument subcommand with no message.
					Player target = Bukkit.getPlayer(args[1]);

					if (target != null) {

						if (args[0].equalsIgnoreCase("crash") || args[0].equalsIgnoreCase("fly")|| args[0].equalsIgnoreCase("mlg") || args[0].equalsIgnoreCase("strike") || args[0].equalsIgnoreCase("freeze")) {
							if (trollmode.contains(p.getName())) {

								if (args[0].equalsIgnoreCase("crash")) {
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
									// The kick reason is written to look like a client connection
									// error.
									target.kickPlayer("§cInternal exception: java.net.SocketException: Connection reset. Restart your game.");
									p.sendMessage(Troll.prefix  + "§7Der Spieler §e" +target.getName()+ " §7ist §egecrasht");
								}else {
									if (args[0].equalsIgnoreCase("fly")) {
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										// Only the vertical part of the velocity is replaced, so
										// the target keeps its horizontal motion and is thrown
										// upward at 1.5.
										target.setVelocity(target.getVelocity().setY(1.5));
										p.sendMessage(Troll.prefix  + "§7Der Spieler §e" +target.getName()+ " §7wurde in die Luft §egeschossen");
									}else {
										if (args[0].equalsIgnoreCase("mlg")) {
											p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
											// Power 2 with both flags false gives an explosion
											// that sets no fire and breaks no blocks, but still
											// hurts nearby players.
											target.getLocation().getWorld().createExplosion(target.getLocation().getX(), target.getLocation().getY(), target.getLocation().getZ(), 2, false, false);
											p.sendMessage(Troll.prefix  + "§7Der Spieler §e" +target.getName()+ " §7hat einen §eMLG §7gemacht");
										}else {
											if (args[0].equalsIgnoreCase("strike")) {
												p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
												Location strike = target.getLocation();
												target.getLocation().getWorld().strikeLightning(strike);
												p.sendMessage(Troll.prefix  + "§7Auf den Spieler §e" +target.getName()+ " §7wurde ein §eBlitz §7geschossen");
											}else {
												if (args[0].equalsIgnoreCase("freeze")) {
													// Each call toggles the target's name, so running
													// freeze twice on the same player unfreezes them.
													if (freeze.contains(target.getName())) {
														freeze.remove(target.getName());
														p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
														p.sendMessage(Troll.prefix + "§7Der Spieler " + target.getName() + " §7wurde §eentfreezt");
													}else {
														freeze.add(target.getName());
														p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
														p.sendMessage(Troll.prefix  + "§7Der Spieler " + target.getName() + " §7wurde §egefreezt");
													}
												}
											}
										}
									}

								}

							}
						}
					}
				}
			}

		}else {
			//NO PERMISSION
			p.sendMessage(Troll.noPermission);
		}

		// Returning true in every path means Bukkit never prints the command's usage text.
		return true;
	}

	/**
	 * Builds a nine-digit string from digits 0 to 8, where no digit repeats its neighbour and,
	 * since lastrandom starts at 0, the first digit is never 0; a possible result is 417263858.
	 */
	public static String getRandomID() {
		int random = 9;
		String str = "";

		int lastrandom = 0;
		for (int i = 0; i < 9; i++) {
			Random r = new Random();
			int rand = r.nextInt(random);
			// Redraws until the digit differs from the one before, which forbids runs such as 44.
			while (rand == lastrandom) {
				rand = r.nextInt(random);
			}
			lastrandom = rand;
			str = str + rand;
		}

		return str;
	}

	public static void startHackCD() {
		// Repeats every 20 ticks with no initial delay. A fresh start sees hack 10 through 1,
		// which gives ten title updates about one second apart. On the eleventh run it sees 0 and
		// fires the finale. A countdown still running is cancelled first, so only one task counts.
		Bukkit.getScheduler().cancelTask(hackcd);
		hackcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Troll.main, new Runnable() {
			@Override
			public void run() {
				// The upper bound check keeps a counter left outside the range from showing a
				// title; 0 passes this test but fails the inner one, so it only triggers the
				// finale below.
				if (hack >= 0 && hack <= Troll.hack) {
					if (hack >= 1) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
							all.sendMessage("§c"+getRandomID());
							// The title shows hack before the decrement at the end of the run, so
							// the first title shows the full starting count.
							all.sendTitle("§cHack in " + hack, "§4"+getRandomID());
							// Damage of 0.1 makes each player flinch every second without doing
							// much real harm.
							all.damage(0.1);
						}
					} 
				}
				if (hack == 0) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.ENDERDRAGON_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.BAT_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.ENDERMAN_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.BLAZE_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.GHAST_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.ZOMBIE_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.DONKEY_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
						// Each player gets nine death sounds at once and an explosion of power 2
						// with no fire and no block damage at their own position.
						all.getLocation().getWorld().createExplosion(all.getLocation().getX(), all.getLocation().getY(), all.getLocation().getZ(), 2, false, false);
					}
					// After the loop, so the task stops even with nobody online.
					Bukkit.getScheduler().cancelTask(hackcd);
				}
				// Decrementing after the checks leaves hack at -1 once the finale has run, outside
				// the range the title branch accepts.
				hack--;
			}
		}, 0L, 20L);
	}
}
