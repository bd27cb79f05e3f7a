// Stand-in for the server: a set of objectives that players can be shown.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		for (Objective o : objectives) {
			if (o.name.equals(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective o = new Objective(this, name);
		objectives.add(o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives) {
			if (o.getDisplaySlot() == slot) return o;
		}
		return null;
	}
}
