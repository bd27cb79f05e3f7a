// Stand-in for the server: an entity shoots a bow.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {
	private final Entity entity;

	public EntityShootBowEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
