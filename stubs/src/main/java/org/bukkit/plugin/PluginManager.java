// Stand-in for the server: keeps the listeners' @EventHandler methods and calls them, lowest
// priority first; a handler that throws is printed and the others still run.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private static final class Handler {
		final Listener listener;
		final Method method;
		final int priority;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
			this.priority = method.getAnnotation(EventHandler.class).priority().ordinal();
		}
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	/**
	 * The plugin is ignored; Bukkit throws when it is not enabled and ties each handler to it.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, m));
			}
		}
		Collections.sort(handlers, new Comparator<Handler>() {
			@Override
			public int compare(Handler a, Handler b) {
				return a.priority - b.priority;
			}
		});
	}

	public void unregisterAll() {
		handlers.clear();
	}

	public <T extends Event> T callEvent(T event) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (!h.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (Exception e) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to "
						+ h.listener.getClass().getName());
				(e.getCause() == null ? e : e.getCause()).printStackTrace();
			}
		}
		return event;
	}
}
