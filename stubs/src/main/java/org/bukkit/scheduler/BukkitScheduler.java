// Stand-in for Bukkit 1.8.8's BukkitScheduler, written for this project (not Bukkit's code): tasks
// run on the ticks the console lets pass, a task with delay 0 on the next one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, long[]> due = new TreeMap<>();
	private final Map<Integer, Runnable> tasks = new TreeMap<>();
	private int lastId;
	private long now;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A period of 0 runs the task once. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		due.put(lastId, new long[] { now + Math.max(1, delay), period });
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
		due.remove(id);
	}

	public void tick() {
		now++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			long[] when = due.get(id);
			if (when == null || when[0] != now) {
				continue;
			}
			Runnable task = tasks.get(id);
			if (when[1] > 0) {
				when[0] += when[1];
			} else {
				cancelTask(id);
			}
			task.run();
		}
	}
}
