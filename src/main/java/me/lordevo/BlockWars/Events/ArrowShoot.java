package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

/**
 * Players in an arena can shoot only in a started game whose arena has guns enabled.
 */
public class ArrowShoot implements Listener {

	@EventHandler
	public void onShoot(EntityShootBowEvent e) {
		if(!(e.getEntity() instanceof Player)) {
			return;
		}
		Arena a = ArenaManager.getInstance().getPlayer((Player) e.getEntity());
		if(a != null && (a.as != Arena.GameState.Started || !a.enabelingguns)) {
			e.setCancelled(true);
		}
	}
}
