// Stand-in for the server: a player clicks a block or the air.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Block clicked;

	public PlayerInteractEvent(Player player, Action action, Block clicked) {
		super(player);
		this.action = action;
		this.clicked = clicked;
	}

	public Action getAction() {
		return action;
	}

	/** Null for a click in the air. */
	public Block getClickedBlock() {
		return clicked;
	}
}
