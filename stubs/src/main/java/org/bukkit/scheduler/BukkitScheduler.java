// Stand-in for the server: repeating tasks that run as ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static final class Task {
		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;

	/** First run after delay ticks, then every period ticks; answers the task's id. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, Math.max(1, period)));
		return tasks.size();
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/** Runs one tick: every task whose time has come. */
	public void tick() {
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.next <= tick) {
				t.next = tick + t.period;
				t.run.run();
			}
		}
		tick++;
	}
}
