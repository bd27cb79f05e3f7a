package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.PlayerData;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Players in an arena take no damage before the game has started, and none from their own team
 * during it.
 */
public class PlayerDamageEvent implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a == null) {
			return;
		}
		if(a.as != Arena.GameState.Started) {
			e.setCancelled(true);
		} else if(e instanceof EntityDamageByEntityEvent) {
			Entity d = ((EntityDamageByEntityEvent) e).getDamager();
			// A damager outside this arena has no data, so it is never on the same team.
			PlayerData pd = d instanceof Player ? a.getData((Player) d) : null;
			if(pd != null && pd.getT() == a.getTeam(p)) {
				e.setCancelled(true);
			}
		}
	}
}
