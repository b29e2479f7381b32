// Stand-in for Bukkit 1.8.8's PluginManager, written for this project (not Bukkit's code): hands
// each event to the @EventHandler methods whose parameter fits it, in registration order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++) {
			// Accepts a handler whose parameter is any supertype of the event, unlike Bukkit,
			// which refuses handlers for types without a handler list, such as PlayerEvent.
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().say("[server] Could not pass event " + event.getClass().getSimpleName() + " to "
							+ listeners.get(i).getClass().getSimpleName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
