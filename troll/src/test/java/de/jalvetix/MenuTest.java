/*
 * Walks the chest menus click by click. "/troll gui" opens the 27-slot main menu, or the 36-slot
 * Player GUI when a name follows, and clicks on slot numbers reach the Troll GUI, the Item GUI and
 * Special Bows. Each menu checks that the click is cancelled, so that items stay in the menu, and
 * that the back button returns to the main menu.
 */
package de.jalvetix;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends ConsoleTest {

	@Before
	public void trollMode() {
		run("Alice /troll");
	}

	@Test
	public void mainMenuOpensTrollGuiAndItemGui() {
		assertSaw(run("Alice /troll gui", "Alice click 12"), "[Alice] opens §8» §cTroll GUI (27 slots)", "[Alice] click cancelled");
		assertSaw(run("Alice /troll gui", "Alice click 14"), "[Alice] opens §8» §cItem GUI (36 slots)");
	}

	@Test
	public void trollGuiButtons() {
		run("Alice /troll gui", "Alice click 12", "Bob move 5 64 5");
		// Buttons, all in the Troll GUI: 10 is creative mode, 12 toggles vanish, 14 teleports
		// everyone to Alice, 16 starts the hack countdown and 26 goes back.
		assertSaw(run("Alice click 10"), "[Alice] game mode: CREATIVE", "[Alice] click cancelled");
		// Troll mode already hid Alice, so this vanish click shows her.
		assertSaw(run("Alice click 12"), "[Bob] shows Alice");
		// Bob was moved to 5 64 5 beforehand, so his teleport back to Alice at 0 64 0 is visible.
		assertSaw(run("Alice click 14"), "[Bob] teleported to 0.0 64.0 0.0");
		assertSaw(run("Alice click 16", "tick 1"), "[Bob] title: §cHack in 10 /");
		assertSaw(run("Alice click 26"), "[Alice] opens §8» §aGUI (27 slots)");
	}

	@Test
	public void itemGuiButtons() {
		run("Alice /troll gui", "Alice click 14");
		assertSaw(run("Alice click 13"), "[Alice] receives STICK \"§8» §cFireball\"", "[Alice] click cancelled");
		assertSaw(run("Alice click 15"), "[Alice] receives IRON_AXE \"§8» §eMiniGun\"");
		assertSaw(run("Alice click 21"), "[Alice] receives DIAMOND \"§8» §bGranate\"");
		assertSaw(run("Alice click 23"), "[Alice] receives IRON_PICKAXE \"§8» §cRocketLauncher\"");
		assertSaw(run("Alice click 35"), "[Alice] opens §8» §aGUI (27 slots)");
		// Slot 14 of the main menu reopens the Item GUI, and its slot 11 opens the bows menu.
		assertSaw(run("Alice click 14", "Alice click 11"), "[Alice] opens §8» §eSpecial Bows (27 slots)", "16: BOW \"§8» §aCreeperBow\"");
	}

	@Test
	public void playerGuiButtonsActOnTheChosenPlayer() {
		run("Alice /troll gui Bob", "Bob move 2 70 2");
		// Bob was moved to 2 70 2 before the freeze, so the undone move leaves him there.
		assertSaw(run("Alice click 11", "Bob move 1 64 1"), "§7Der Spieler Bob §7wurde §egefreezt", "[Bob] stays at 2.0 70.0 2.0", "[Alice] click cancelled");
		assertSaw(run("Alice click 15"), "[world] explosion at 2.0 70.0 2.0 power 2.0");
		assertSaw(run("Alice click 21"), "[Bob] velocity: 0.0 1.5 0.0");
		assertSaw(run("Alice click 23"), "[world] lightning at 2.0 70.0 2.0");
		// Crash comes last because it kicks Bob, and the other buttons need him online.
		assertSaw(run("Alice click 13"), "[Bob] kicked: §cInternal exception");
	}

	@Test
	public void playerGuiActsOnThePlayerChosenLast() {
		run("join Carol");
		// Naming Carol after Bob makes her the target, so the menu acts on whoever "/troll gui"
		// named last.
		assertSaw(run("Alice /troll gui Bob", "Alice /troll gui Carol", "Alice click 11"), "§7Der Spieler Carol §7wurde §egefreezt");
		assertSaw(run("Alice /troll gui Bob", "Alice click 11"), "§7Der Spieler Bob §7wurde §egefreezt");
	}

	@Test
	public void bowsMenuHandsOutBowsAndGoesBack() {
		run("Alice /troll gui", "Alice click 14", "Alice click 11");
		// The bow is handed out with its menu name and lore.
		assertSaw(run("Alice click 16"), "[Alice] receives BOW \"§8» §aCreeperBow\" lore [§7Schießt §eCreeper-Pfeile §7aus dem Bogen]",
				"[Alice] sound: NOTE_BASS", "[Alice] click cancelled");
		assertSaw(run("Alice click 26"), "[Alice] opens §8» §aGUI (27 slots)", "12: TNT \"§8» §cTroll GUI\"");
	}
}
