/*
 * Handles /troll. With no arguments it toggles troll mode and vanish together for the sender, with
 * one argument it hands out a tool, menu or message, and with two it applies an action to a named
 * online player. Every call first builds two fresh menu inventories, whether or not they are
 * opened. The permission system.troll gates all branches, and most of them also need the sender's
 * name in the troll-mode list. The hackmessage word starts a repeating scheduler task through
 * startHackCD, which counts down the static hack field and uses getRandomID for filler text.
 */
package de.jalvetix.commands;

import de.jalvetix.Troll;
import de.jalvetix.scoreboard.Scoreboard;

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
import org.bukkit.scoreboard.DisplaySlot;

public class CMDTroll implements CommandExecutor{

	/**
	 * Builds a stack with a display name; a non-null lore becomes a single lore line, and null
	 * leaves the lore unset.
	 */
	public static ItemStack createItem(Material mat, int amount, String displayname, String lore)
	{
		List<String> list = new ArrayList<String>();
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		if(lore != null) {
			list.add(lore);
			meta.setLore(list);
		}

		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Shared countdown counter: reset from Troll.hack on each hackmessage and decremented once per
	 * task run, so a finished countdown leaves it at -1.
	 */
	public static int hack = Troll.main.hack;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		// Only a player can use the command; the console or a command block gets an answer instead.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Troll.main.prefix + "§cDiesen Befehl können nur Spieler ausführen");
			return true;
		}
		Player p = (Player) sender;
		
		// Inventory sizes are whole rows of nine: 27 gives three rows and 36 gives four. Slots 12
		// and 14 sit either side of the centre slot 13 in the middle row.
		Inventory gui = Bukkit.createInventory(null, 27, "§8» §aGUI");
		Inventory pgui = Bukkit.createInventory(null, 36, "§8» §ePlayer GUI");
		
		ItemStack trollguii = createItem(Material.TNT, 1, "§8» §cTroll GUI", "§7Zeigt dir die §cTroll GUI");
		ItemStack itemguii = createItem(Material.EMERALD, 1, "§8» §cItem GUI", "§7Zeigt dir die §cItem GUI");
		
		ItemStack freezei = createItem(Material.ICE, 1, "§8» §bFreeze", "§eFreezt §7den Spieler");
		ItemStack crashi = createItem(Material.FIREBALL, 1, "§8» §cCrash", "§eCrasht §7den Spieler");
		ItemStack mlgi = createItem(Material.TNT, 1, "§8» §4MLG", "§7Lässt den Spieler einen §eMLG §7machen");
		ItemStack flyi = createItem(Material.ARROW, 1, "§8» §9Fly", "§7Lässt den Spieler §efliegen");
		ItemStack strikei = createItem(Material.NETHER_STAR, 1, "§8» §fStrike", "§7Schießt einen §eBlitz §7auf den Spieler");
		
		gui.setItem(12, trollguii);
		gui.setItem(14, itemguii);
		
		// Slots 11, 13 and 15 form a spaced row in the second row; 21 and 23 sit below, between
		// them, in the third.
		pgui.setItem(11, freezei);
		pgui.setItem(13, crashi);
		pgui.setItem(15, mlgi);
		pgui.setItem(21, flyi);
		pgui.setItem(23, strikei);
		
		// Without the permission the player only gets the no-permission text, yet the developer
		// check further down still runs.
		if(p.hasPermission("system.troll")) {
			if(args.length == 0) {
				// Turning troll mode on also turns vanish on; turning it off turns vanish off too,
				// even if vanish was already turned off with /troll vanish.
				if(!(Troll.main.trollmode.contains(p.getName()))) {
					Troll.main.trollmode.add(p.getName());
					Troll.main.vanish.add(p.getName());
					p.sendMessage(Troll.main.prefix + "§7Der §cTroll Modus §7wurde §aaktiviert");
					p.sendMessage(Troll.main.prefix + "§7Der §eVanish Modus §7wurde §aaktiviert");
					Scoreboard.setScoreboard(p);
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
					}
				}else {
					Troll.main.vanish.remove(p.getName());
					Troll.main.trollmode.remove(p.getName());
					p.sendMessage(Troll.main.prefix + "§7Der §cTroll Modus §7wurde §cdeaktiviert");
					p.sendMessage(Troll.main.prefix + "§7Der §eVanish Modus §7wurde §cdeaktiviert");
					p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);

					for(Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
				}
			}
			
			// A listed word from a player outside troll mode gets no reply, and a word not in the
			// list is ignored.
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("gui") || args[0].equalsIgnoreCase("gm") || 
				args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("vanish") || 
				args[0].equalsIgnoreCase("show") ||  args[0].equalsIgnoreCase("tpall") ||
				args[0].equalsIgnoreCase("minigun") || args[0].equalsIgnoreCase("fireball") || 
				args[0].equalsIgnoreCase("bows") || args[0].equalsIgnoreCase("minigun") ||
				args[0].equalsIgnoreCase("fireball") || args[0].equalsIgnoreCase("crash") ||
				args[0].equalsIgnoreCase("granate") || args[0].equalsIgnoreCase("rocketlauncher") ||
				args[0].equalsIgnoreCase("luckychest") || args[0].equalsIgnoreCase("hackmessage")) {
					if((Troll.main.trollmode.contains(p.getName()))) {
						if(args[0].equalsIgnoreCase("gui")) {
							p.openInventory(gui);
						}else {
							if(Troll.main.trollmode.contains(p.getName())) {
								if(args[0].equalsIgnoreCase("gm")) {
									p.setGameMode(GameMode.CREATIVE);
									p.sendMessage(Troll.main.prefix + "§7Du bist nun im §eGamemode 1");
								}else if(args[0].equalsIgnoreCase("help")) {
									p.sendMessage("§7(===== §4Troll §7=====)");
									p.sendMessage("§8» §e/troll §8» §aAktiviert§7/§cDeaktiviert §7deinen §cTroll §7Modus");
									p.sendMessage("§e/troll gui §8» §7Öffnet die §cTroll §eGUI");
									p.sendMessage("§e/troll gui <Spieler> §8» §7Öffnet die §eGUI §7um einen Spieler zu §ctrollen");
									p.sendMessage("§e/troll gm §8» §7Setzt dich in den §eGamemode 1");
									p.sendMessage("§e/troll vanish §8» §eVanisht§7/§eZeigt §7dich");
									p.sendMessage("§e/troll tpall §8» §eTeleportiert §7alle zu dir");
									p.sendMessage("§e/troll hackmessage §8» §7Gibt eine §eHackmessage §7aus");
									p.sendMessage("§e/troll bows §8» §7Öffnet das §eSpecial Bows §7Inventar");
									p.sendMessage("§e/troll fireball §8» §7Gibt dir das §eFireball §7Item");
									p.sendMessage("§e/troll minigun §8» §7Gibt dir die §eMinigun");
									p.sendMessage("§e/troll granate §8» §7Gibt dir eine §eGranate");
									p.sendMessage("§e/troll rocketlauncher §8» §7Gibt dir den §eRocketLauncher");
									p.sendMessage("§e/troll freeze <Spieler> §8» §eFreezt §7einen Spieler");
									p.sendMessage("§e/troll crash <Spieler> §8» §eCrasht §7einen Spieler");
									p.sendMessage("§e/troll mlg <Spieler> §8» §7Lässt ein Spieler einen §eTNT-MLG §7machen");
									p.sendMessage("§e/troll fly <Spieler> §8» §eSchießt §7einen Spieler in die Luft");
									p.sendMessage("§e/troll strike <Spieler> §8» §7Schießt einen §eBlitz §7auf den Spieler");
									p.sendMessage("§7(===== §4Troll §7=====)");
								}else if(args[0].equalsIgnoreCase("vanish")) {
									// Vanish toggles on its own, independent of troll mode.
									// Turning it off also stops flight, while turning it on only
									// allows flight without starting it.
									if(Troll.main.vanish.contains(p.getName())) {
										Troll.main.vanish.remove(p.getName());
										p.sendMessage(Troll.main.prefix + "§7Der §eVanish Modus §7wurde §cdeaktiviert");
										p.setFlying(false);
										p.setAllowFlight(false);
										
										for(Player all : Bukkit.getOnlinePlayers()) {
											all.showPlayer(p);
										}
									}else {
										Troll.main.vanish.add(p.getName());
										p.sendMessage(Troll.main.prefix + "§7Der §eVanish Modus §7wurde §aaktiviert");
										p.setAllowFlight(true);
										
										for(Player all : Bukkit.getOnlinePlayers()) {
											all.hidePlayer(p);
										}
									}
								}else if(args[0].equalsIgnoreCase("tpall")) {
									p.sendMessage(Troll.main.prefix + "§7Alle Spieler wurden zu dir §eteleportiert");
									
									// The sender is among the online players too, so they are
									// teleported onto their own position.
									for(Player all : Bukkit.getOnlinePlayers()) {
										all.teleport(p);
									}
								}else if(args[0].equalsIgnoreCase("minigun")) {
									p.sendMessage(Troll.main.prefix + "§7Du hast die §eMiniGun §7erhalten");
									// The tool is a plain iron axe whose only mark is its display
									// name; the same pattern is used for the stick, pickaxe and
									// diamond below.
									ItemStack minigun = new ItemStack(Material.IRON_AXE);
									ItemMeta meta = minigun.getItemMeta();
									meta.setDisplayName("§8» §eMiniGun");
									minigun.setItemMeta(meta);
									p.getInventory().addItem(minigun);
									p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
							    }else if(args[0].equalsIgnoreCase("fireball")) {
									p.sendMessage(Troll.main.prefix + "§7Du hast den §cFireball §7erhalten");
									ItemStack fireball = new ItemStack(Material.STICK);
									ItemMeta meta = fireball.getItemMeta();
									meta.setDisplayName("§8» §cFireball");
									fireball.setItemMeta(meta);
									p.getInventory().addItem(fireball);
								}else if(args[0].equalsIgnoreCase("bows")) {
									// The catch swallows every exception, so a failure here opens
									// nothing and reports nothing.
									try {
										Inventory shop = Bukkit.createInventory(null, 27, "§8» §eSpecial Bows");
									
										ItemStack explosionsbow = createItem(Material.BOW, 1, "§8» §4ExplosionsBow", "§7Schießt §eExplosions-Pfeile §7aus dem Bogen");
										ItemStack lavabow = createItem(Material.BOW, 1, "§8» §cLavaBow", "§7Schießt §eLava-Pfeile §7aus dem Bogen");
										ItemStack strikebow = createItem(Material.BOW, 1, "§8» §bBlitzBow", "§7Schießt §eBlitz-Pfeile §7aus dem Bogen");
									
										shop.setItem(11, explosionsbow);
										shop.setItem(13, lavabow);
										shop.setItem(15, strikebow);
										
										p.openInventory(shop);
									}catch(Exception e){
										
									}
							    }else if(args[0].equalsIgnoreCase("rocketLauncher")) {
									ItemStack rocketlauncher = new ItemStack(Material.IRON_PICKAXE);
									ItemMeta meta = rocketlauncher.getItemMeta();
									meta.setDisplayName("§8» §cRocketLauncher");
									rocketlauncher.setItemMeta(meta);
									p.getInventory().addItem(rocketlauncher);
									p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
								}else if(args[0].equalsIgnoreCase("granate")) {
									ItemStack granate = new ItemStack(Material.DIAMOND);
									ItemMeta meta = granate.getItemMeta();
									meta.setDisplayName("§8» §bGranate");
									granate.setItemMeta(meta);
									p.getInventory().addItem(granate);
									p.playSound(p.getLocation(), Sound.NOTE_BASS, 1, 1);
								}else if(args[0].equalsIgnoreCase("hackmessage")) {
									// Resetting the counter first means a repeated command
									// restarts the countdown from the top instead of continuing
									// from where it was.
									hack = Troll.hack;
									startHackCD();
								}else if(args[0].equalsIgnoreCase("luckychest")) {
									p.sendMessage(Troll.main.prefix + "§cDieses Feature wird bald hinzugefügt");
								}
							}else {
								p.sendMessage(Troll.main.prefix + "§cDu musst im Troll Modus sein um diesen Befehl auszuführen - /troll");
							}
						}
					}	
				}
			}else if(args.length == 2) {
				// Bukkit.getPlayer only finds online players, so an offline name gives null and
				// leads to the error message below.
				Player t = Bukkit.getPlayer(args[1]);
				Player target = Bukkit.getPlayer(args[1]);
				
				if(t != null) {
					if(target != null) {
						if(args[0].equalsIgnoreCase("gui") || args[0].equalsIgnoreCase("crash") || 
						   args[0].equalsIgnoreCase("fly") || args[0].equalsIgnoreCase("mlg") || 
						   args[0].equalsIgnoreCase("strike") || args[0].equalsIgnoreCase("freeze")) {
							if(Troll.main.trollmode.contains(p.getName())) {
								if(args[0].equalsIgnoreCase("gui")) {
									// Records the chosen player as the only key, with value 0,
									// before the player GUI opens.
									Troll.target.clear();
									Troll.target.put(t, 0);
									p.openInventory(pgui);
								}else if(args[0].equalsIgnoreCase("crash")) {
									// Disconnects the target, showing the given text as the kick
									// reason on their screen.
									target.kickPlayer("§cInternal exception: java.net.SocketException: Connection reset. Restart your game.");
									p.sendMessage(Troll.main.prefix + "§7Der Spieler §e" + target.getName() + " §7ist §egecrasht");
								}else if(args[0].equalsIgnoreCase("fly")) {
									// Keeps the horizontal velocity and sets the upward speed to
									// 1.5 blocks per tick, launching the target into the air.
									target.setVelocity(target.getVelocity().setY(1.5));
									p.sendMessage(Troll.main.prefix + "§7Der Spieler §e" + target.getName() + " §7wurde in die Luft §egeschossen");
								}else if(args[0].equalsIgnoreCase("mlg")) {
									// Power 2 with fire and block breaking both false, so nearby
									// entities are hurt but no blocks break and nothing burns.
									target.getLocation().getWorld().createExplosion(
									target.getLocation().getX(),
									target.getLocation().getY(),
									target.getLocation().getZ(), 2, false, false);
									p.sendMessage(Troll.main.prefix + "§7Der Spieler §e" + target.getName() + " §7hat einen §eMLG §7gemacht");
								}else if(args[0].equalsIgnoreCase("strike")) {
									Location strike = target.getLocation();
									target.getLocation().getWorld().strikeLightning(strike);
									p.sendMessage(Troll.main.prefix + "§7Auf den Spieler §e" + target.getName() + " §7wurde ein §eBlitz §7geschossen");
								}else if(args[0].equalsIgnoreCase("freeze")) {
									// Toggles by name, so a second freeze on the same player
									// undoes the first.
									if(Troll.main.freeze.contains(target.getName())) {
										Troll.main.freeze.remove(target.getName());
										p.sendMessage(Troll.main.prefix + "§7Der Spieler " + target.getName() + " §7wurde §eentfreezt");
									}else {
										Troll.main.freeze.add(target.getName());
										p.sendMessage(Troll.main.prefix + "§7Der Spieler " + target.getName() + " §7wurde §egefreezt");
									}
								}
							}else {
								p.sendMessage(Troll.main.prefix + "§cDu musst im Troll Modus sein um diesen Befehl auszuführen - /troll");
							}
						}
					}else {
						p.sendMessage(Troll.main.prefix + "§cDu musst einen Spieler angeben der Online ist!");
					}
				}else {
					p.sendMessage(Troll.main.prefix + "§cDu musst einen Spieler angeben der Online ist!");
				}
			}
		}else{
			p.sendMessage(Troll.main.noPermission);
		}
		
		// Runs after all the branches above and regardless of permission; only one specific player
		// name gets the version lines.
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("developer")) {
				if(p.getName().equalsIgnoreCase("DevUser")) {
					p.sendMessage(Troll.main.prefix + "§7Troll Plugin Version: §e2.0");
					p.sendMessage(Troll.main.prefix + "§7Programmierer: §eDevUser");
				}
			}
		}
		return true;
	}

	/**
	 * Builds nine digits, each from 0 to 8 because nextInt(9) excludes 9. No digit equals the one
	 * before it, and since lastrandom starts at 0 the first digit is never 0.
	 */
	public static String getRandomID(){
		String str = "";
		int lastrandom = 0;
		
		for(int i = 0; i < 9; i++) {
			// A new Random is created for every digit.
			Random r = new Random();
			int rand = r.nextInt(9);
			
			while(rand == lastrandom) {
				rand = r.nextInt(9);
			}
			
			lastrandom = rand;
			str += rand;
		}
		
		return str;
	}
	
	public static void startHackCD() {
		// The repeating task runs at once and then every 20 ticks, about one second at normal tick
		// rate. With hack at 10, runs one to ten show "Hack in 10" down to "Hack in 1". The
		// eleventh run, at 0, does the finale. The id is kept so the task can cancel itself, and a
		// countdown still running is cancelled first, so only one task counts down.
		Bukkit.getScheduler().cancelTask(Troll.main.hackcd);
		Troll.main.hackcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Troll.main, new Runnable() {
		
			@Override
			public void run() {
				// With hack at 10, runs with hack 10 down to 1 pass this check and play the
				// effects; the range check also rejects any value below 0.
				if(hack >= 0 && hack <= Troll.hack) {
					if(hack >= 1) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
							all.sendMessage("§c" + getRandomID());
							all.sendTitle("§cHack in " + hack, "§4" + getRandomID());
							// A 0.1-point hit triggers the hurt effect while taking almost no
							// health.
							all.damage(0.1);
						}
					}
				}
				
				if(hack == 0) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.ENDERDRAGON_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.BAT_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.ENDERMAN_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.BLAZE_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.GHAST_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.ZOMBIE_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.DONKEY_DEATH, 1, 1);
						all.playSound(all.getLocation(), Sound.HORSE_DEATH, 1, 1);
						
						// The explosion centres on each online player, again at power 2 with no
						// fire and no block damage.
						all.getLocation().getWorld().createExplosion(
						all.getLocation().getX(),
						all.getLocation().getY(),
						all.getLocation().getZ(), 2, false, false);
						
						all.sendTitle("§cServer gehackt", "§4" + getRandomID());
					}
					// Cancelled after the loop, so the task stops even with nobody online. The
					// current run still finishes, so hack ends at -1.
					Bukkit.getScheduler().cancelTask(Troll.main.hackcd);
				}
				// Decrementing after the checks means the value shown in a run is the one set by
				// the previous run, starting from the reset value.
				hack--;
			}
		}, 0L, 20L);
	}
}
