// Stand-in for Bukkit 1.8.8's Event, written for this project (not Bukkit's code). Every event here
// can be cancelled; the host reads that after the handlers ran.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
