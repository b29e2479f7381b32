/*
 * Gives a player a new sidebar scoreboard titled TROLL that shows a blank line, "Trollmodus:",
 * "AKTIVIERT" and another blank line, replacing the player's current board.
 */
package de.jalvetix.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class Scoreboard 

{
	public static void setScoreboard(Player p) {
		org.bukkit.scoreboard.Scoreboard board2 = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective ob = board2.registerNewObjective("troll", "plugin");
        ob.setDisplaySlot(DisplaySlot.SIDEBAR);
        ob.setDisplayName("§f§lTROLL");
        // The blank entries use three and four spaces because entries are keyed by text, so equal
        // strings would merge into one line; scores 3 down to 0 list them top to bottom.
        Score s3= ob.getScore("   ");
        s3.setScore(3);
        Score s4 = ob.getScore("§7§lTrollmodus:");
        s4.setScore(2);
        Score s5= ob.getScore("§8» §aAKTIVIERT");
        s5.setScore(1);
        Score unten = ob.getScore("    ");
        unten.setScore(0);
        p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
        p.setScoreboard(board2);
	}
}
