/*
 * Cancels every item drop by a player in an arena, in any game state, so kit items stay in the
 * inventory.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDrop implements Listener {
	
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null) {	
			e.setCancelled(true);
		}
	}
}
