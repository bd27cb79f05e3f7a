/*
 * Cancels every block placement by a player who is in an arena; both branches of the game-state
 * check cancel, so the state makes no difference.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null) {
			if(a.as == Arena.GameState.Started){
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
			}
		}
	}
}
