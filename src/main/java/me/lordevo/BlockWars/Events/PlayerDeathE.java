/*
 * Handles the death of an arena player. During a started game it clears drops, exp and inventory,
 * and reports the death to the arena by team. It then restores health, food and fire, launches a
 * firework and teleports the player to the team spawn. Outside a started game the player is sent
 * to the lobby. It runs at HIGHEST priority, so its changes to drops and exp come after most other
 * listeners.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class PlayerDeathE implements Listener {
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerdeath(PlayerDeathEvent e) {
		Player p = e.getEntity().getPlayer();
		// instanceof is also false for null, so this returns when no player is found.
		if(!(p instanceof Player)) {
			return;
		}
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null) {
			if(a.as == Arena.GameState.Started) {
				e.getDrops().clear();	
				a.onDeath(a.getTeam(p));
				p.getInventory().clear();
				e.setDroppedExp(0);
				p.setHealth(20.D);
				p.setFoodLevel(20);
				p.setFireTicks(0);
				Firework fw = p.getLocation().getWorld().spawn(p.getLocation(), Firework.class);
				FireworkMeta fwm = fw.getFireworkMeta();
				fwm.addEffect(FireworkEffect.builder().flicker(true).with(FireworkEffect.Type.CREEPER).with(FireworkEffect.Type.STAR).trail(true).withColor(Color.GREEN, Color.AQUA, Color.SILVER).build());
				fw.setFireworkMeta(fwm);
				if(a.getTeam(p) == Arena.Team.blue) {				
					p.teleport(a.bluespawn);
					return;
				} else if (a.getTeam(p) == Arena.Team.red) {
					p.teleport(a.redspawn);
					return;
				}
			} else {
				p.teleport(a.lobby);
			}
		}
	}	
}
