/*
 * Drives each /troll subcommand through ConsoleTest's console lines and checks the printed host
 * output. Alice is an operator and Bob is the usual target. Most tests first run "Alice /troll",
 * because errorsAnswerTheCaller shows that a subcommand such as freeze is refused outside troll
 * mode. Every run call clears the printed text first, so each assertion sees only the output of
 * its own lines.
 */
package de.jalvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CommandTest extends ConsoleTest {

	@Test
	public void trollTurnsTrollModeAndVanishOnAndOff() {
		// The first /troll turns troll mode on and hides Alice from Bob. The second turns it off
		// and shows her again, so one command toggles both.
		assertSaw(run("Alice /troll"), "§cTroll Modus §7wurde §aaktiviert", "[Bob] hides Alice",
				"[Alice] sidebar §f§lTROLL |     | §7§lTrollmodus: | §8» §aAKTIVIERT");
		assertSaw(run("Alice /troll"), "§cTroll Modus §7wurde §cdeaktiviert", "[Bob] shows Alice", "[Alice] sidebar cleared");
	}

	@Test
	public void guiOpensTheMainMenu() {
		run("Alice /troll");
		assertSaw(run("Alice /troll gui"), "[Alice] opens §8» §aGUI (27 slots)", "12: TNT \"§8» §cTroll GUI\"", "14: EMERALD \"§8» §cItem GUI\"");
	}

	@Test
	public void gmSetsCreative() {
		run("Alice /troll");
		// "gm" switches the caller to creative, which the chat message calls Gamemode 1.
		assertSaw(run("Alice /troll gm"), "[Alice] game mode: CREATIVE", "§7Du bist nun im §eGamemode 1");
	}

	@Test
	public void helpListsTheCommands() {
		run("Alice /troll");
		assertSaw(run("Alice /troll help"), "[Alice] chat: §e/troll gui <Spieler>", "[Alice] chat: §e/troll strike <Spieler>");
	}

	@Test
	public void vanishShowsAndHidesTheCaller() {
		run("Alice /troll");
		// Troll mode has already hidden Alice, so the first "vanish" shows her and takes flight
		// away. The second hides her and gives flight back.
		assertSaw(run("Alice /troll vanish"), "§eVanish Modus §7wurde §cdeaktiviert", "[Bob] shows Alice", "[Alice] may fly: false");
		assertSaw(run("Alice /troll vanish"), "§eVanish Modus §7wurde §aaktiviert", "[Bob] hides Alice", "[Alice] may fly: true");
	}

	@Test
	public void tpallTeleportsEveryoneToTheCaller() {
		run("Alice /troll", "Alice move 5 64 5");
		// Alice moves to 5 64 5 first, so Bob's teleport to that point proves he was sent to her.
		assertSaw(run("Alice /troll tpall"), "[Bob] teleported to 5.0 64.0 5.0");
	}

	@Test
	public void itemCommandsGiveTheirNamedItems() {
		run("Alice /troll");
		// Each item goes into the next free slot, 0 through 3, in the order the commands ran.
		assertSaw(run("Alice /troll minigun", "Alice /troll fireball", "Alice /troll rocketlauncher", "Alice /troll granate"),
				"[Alice] receives IRON_AXE \"§8» §eMiniGun\" in slot 0", "[Alice] receives STICK \"§8» §cFireball\" in slot 1",
				"[Alice] receives IRON_PICKAXE \"§8» §cRocketLauncher\" in slot 2", "[Alice] receives DIAMOND \"§8» §bGranate\" in slot 3");
	}

	@Test
	public void bowsOpensTheSpecialBowsMenu() {
		run("Alice /troll");
		assertSaw(run("Alice /troll bows"), "[Alice] opens §8» §eSpecial Bows (27 slots)", "11: BOW \"§8» §4ExplosionsBow\"");
	}

	@Test
	public void hackmessageCountsDownASecondApartThenExplodesAndStops() {
		run("Alice /troll");
		// "tick 20" is one second. Only the 10 shows in it, so the countdown steps once per
		// second.
		String first = run("Alice /troll hackmessage", "tick 20");
		assertSaw(first, "[Bob] title: §cHack in 10 /");
		assertFalse(first.contains("Hack in 9"));
		// 161 more ticks show 9 down to 1 but not the end. The next 20 bring the "gehackt" title
		// and a power 2 explosion.
		String rest = run("tick 161");
		assertSaw(rest, "[Bob] title: §cHack in 9 /", "[Bob] title: §cHack in 1 /");
		assertFalse(rest.contains("gehackt"));
		assertSaw(run("tick 20"), "[Bob] title: §cServer gehackt", "[world] explosion at 0.0 64.0 0.0 power 2.0");
		// 100 quiet ticks after the blast show that the countdown task stops itself.
		assertEquals("", run("tick 100"));
	}

	@Test
	public void hackmessageAgainRestartsTheOneCountdown() {
		// The first countdown has shown 10 and 9 after 21 ticks when the command runs again.
		run("Alice /troll", "Alice /troll hackmessage", "tick 21");
		String again = run("Alice /troll hackmessage", "tick 21");
		assertSaw(again, "[Bob] title: §cHack in 10 /", "[Bob] title: §cHack in 9 /");
		// If the old countdown kept running beside the new one, it would have reached 8 by now.
		// Its absence shows that the restart replaces it.
		assertFalse(again.contains("Hack in 8"));
	}

	@Test
	public void guiWithAPlayerOpensThePlayerGui() {
		run("Alice /troll");
		assertSaw(run("Alice /troll gui Bob"), "[Alice] opens §8» §ePlayer GUI (36 slots)", "11: ICE \"§8» §bFreeze\"");
	}

	@Test
	public void crashKicksThePlayer() {
		run("Alice /troll");
		assertSaw(run("Alice /troll crash Bob"), "[Bob] kicked: §cInternal exception: java.net.SocketException", "§7ist §egecrasht");
		// The kick takes Bob off the server, so a later command for him is refused.
		assertSaw(run("Bob move 1 64 1"), "[server] Bob is not online");
	}

	@Test
	public void flyShootsThePlayerUp() {
		run("Alice /troll");
		assertSaw(run("Alice /troll fly Bob"), "[Bob] velocity: 0.0 1.5 0.0");
	}

	@Test
	public void mlgExplodesAtThePlayer() {
		run("Alice /troll", "Bob move 2 70 2");
		// Power 2 with neither fire nor block damage, at Bob's spot.
		assertSaw(run("Alice /troll mlg Bob"), "[world] explosion at 2.0 70.0 2.0 power 2.0 fire false breaks blocks false");
	}

	@Test
	public void strikeHitsThePlayerWithLightning() {
		run("Alice /troll", "Bob move 2 70 2");
		assertSaw(run("Alice /troll strike Bob"), "[world] lightning at 2.0 70.0 2.0");
	}

	@Test
	public void freezeStopsThePlayerUntilUnfrozen() {
		run("Alice /troll");
		// While frozen, Bob's move is undone and he stays at his start point. The second freeze
		// toggles him back, and the same move then succeeds.
		assertSaw(run("Alice /troll freeze Bob", "Bob move 3 64 3"), "§7wurde §egefreezt", "[Bob] stays at 0.0 64.0 0.0");
		assertSaw(run("Alice /troll freeze Bob", "Bob move 3 64 3"), "§7wurde §eentfreezt", "[Bob] moved to 3.0 64.0 3.0");
	}

	@Test
	public void developerAnswersOnlyDevUser() {
		run("join DevUser");
		assertSaw(run("DevUser /troll developer"), "[DevUser] chat: §8[§cTroll§8] §7Troll Plugin Version: §e2.0");
		// Any other caller, even the operator Alice, gets no output at all.
		assertEquals("", run("Alice /troll developer"));
	}

	@Test
	public void luckychestAnswersInTrollMode() {
		run("Alice /troll");
		assertSaw(run("Alice /troll luckychest"), "[Alice] chat: §8[§cTroll§8] §cDieses Feature wird bald hinzugefügt");
	}

	@Test
	public void errorsAnswerTheCaller() {
		// Checks run in this order: permission (Bob has none), player-only (the console), troll
		// mode, and finally whether the named player is online (Carol never joined).
		assertSaw(run("Bob /troll"), "[Bob] chat: " + Troll.noPermission);
		assertSaw(run("console /troll"), "[console] chat: §8[§cTroll§8] §cDiesen Befehl können nur Spieler ausführen");
		assertSaw(run("Alice /troll freeze Bob"), "§cDu musst im Troll Modus sein um diesen Befehl auszuführen - /troll");
		run("Alice /troll");
		assertSaw(run("Alice /troll freeze Carol"), "§cDu musst einen Spieler angeben der Online ist!");
	}
}
