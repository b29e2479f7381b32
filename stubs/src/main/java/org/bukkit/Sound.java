// Stand-in for Bukkit 1.8.8's Sound, written for this project (not Bukkit's code): the sounds the
// plugin plays.
package org.bukkit;

public enum Sound {
	BAT_DEATH, BLAZE_DEATH, DONKEY_DEATH, ENDERDRAGON_DEATH, ENDERMAN_DEATH, GHAST_DEATH,
	GHAST_FIREBALL, HORSE_DEATH, LEVEL_UP, NOTE_BASS, SHOOT_ARROW, WITHER_DEATH, WITHER_SHOOT,
	ZOMBIE_DEATH
}
