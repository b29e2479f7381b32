/*
 * Checks the event listeners against actions the console can play out: joins, holding a slot,
 * right-clicking, shooting and ticks. Troll mode is switched on before every test, and per
 * CommandTest that also vanishes Alice. Items come either from /troll subcommands or from plain
 * unnamed stacks put straight into the inventory.
 */
package de.jalvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class ListenerTest extends ConsoleTest {

	@Before
	public void trollMode() {
		run("Alice /troll");
	}

	@Test
	public void playerJoiningLaterCannotSeeAVanishedPlayer() {
		// Carol joins after Alice vanished, so the join listener hides Alice from her.
		assertSaw(run("join Carol"), "[Carol] hides Alice");
	}

	@Test
	public void vanishedPlayerWhoRejoinsIsHiddenAgain() {
		// Alice crashes herself off the server. Her name stays on the vanish list, so on rejoin
		// she is hidden from Bob and from Carol, who joined meanwhile.
		run("Alice /troll crash Alice", "join Carol");
		assertSaw(run("join Alice"), "[Bob] hides Alice", "[Carol] hides Alice");
	}

	@Test
	public void grenadeExplodesSixtyTicksAfterTheThrow() {
		run("Alice /troll granate", "Alice hold 0");
		// After 59 ticks the dropped diamond lies at the throw point and has not yet exploded.
		String thrown = run("Alice right", "tick 59");
		assertSaw(thrown, "[world] dropped DIAMOND at 0.0 65.6 0.0");
		assertFalse(thrown.contains("explosion"));
		// The 60th tick sets off a power 3 blast with no fire where the diamond lies.
		assertSaw(run("tick 1"), "[world] explosion at 0.0 65.6 0.0 power 3.0 fire false");
	}

	@Test
	public void rocketLauncherLaunchesAWitherSkull() {
		run("Alice /troll rocketlauncher", "Alice hold 0");
		assertSaw(run("Alice right"), "[world] WitherSkull launched by Alice", "[Alice] sound: WITHER_SHOOT");
	}

	@Test
	public void fireballStickLaunchesAFireball() {
		run("Alice /troll fireball", "Alice hold 0");
		assertSaw(run("Alice right"), "[world] Fireball launched by Alice at 0.0 65.6 0.0", "[Alice] sound: GHAST_FIREBALL");
	}

	@Test
	public void miniGunLaunchesAnArrow() {
		run("Alice /troll minigun", "Alice hold 0");
		assertSaw(run("Alice right"), "[world] Arrow launched by Alice at 0.0 65.6 0.0", "[Alice] sound: SHOOT_ARROW");
	}

	@Test
	public void unnamedStickAxeAndDiamondDoNothing() {
		server.getPlayer("Alice").getInventory().addItem(new ItemStack(Material.STICK), new ItemStack(Material.IRON_AXE), new ItemStack(Material.DIAMOND));
		// The "holds" lines are stripped, so an empty result means that none of the three unnamed
		// items launched or played anything.
		assertEquals("", run("Alice hold 0", "Alice right", "Alice hold 1", "Alice right", "Alice hold 2", "Alice right").replaceAll("\\[Alice\\] holds .*\n", ""));
	}

	@Test
	public void eachBowsArrowHasItsEffectWhereItLands() {
		// Gui, then Item GUI (14), then Special Bows (11), then the bows in slots 10, 12, 14 and
		// 16. These land in hotbar slots 0 to 3 as ExplosionsBow, LavaBow, BlitzBow and
		// CreeperBow.
		run("Alice /troll gui", "Alice click 14", "Alice click 11", "Alice click 10", "Alice click 12", "Alice click 14", "Alice click 16");
		assertSaw(run("Alice hold 0", "Alice shoot 5 64 7"), "[world] explosion at 5.0 64.0 7.0 power 3.0 fire false");
		// The lava goes into the block holding the landing point, so the coordinates print as
		// whole numbers.
		assertSaw(run("Alice hold 1", "Alice shoot 5 64 7"), "[world] block at 5 64 7 set to LAVA");
		assertSaw(run("Alice hold 2", "Alice shoot 5 64 7"), "[world] lightning at 5.0 64.0 7.0");
		assertSaw(run("Alice hold 3", "Alice shoot 5 64 7"), "[world] CREEPER spawned at 5.0 64.0 7.0");
	}

	@Test
	public void arrowFromAnUnnamedBowDoesNothing() {
		server.getPlayer("Alice").getInventory().addItem(new ItemStack(Material.BOW));
		// The arrow's landing must be the last line printed. Nothing follows it, because the hit
		// handler gives up on a bow without a display name.
		assertTrue(run("Alice hold 0", "Alice shoot 5 64 7").trim().endsWith("[world] Arrow lands at 5.0 64.0 7.0"));
	}
}
