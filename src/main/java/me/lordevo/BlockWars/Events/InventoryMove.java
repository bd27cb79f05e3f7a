/*
 * Stops players in an arena from clicking armor slots in any game state, so worn armor cannot be
 * taken off or swapped through the inventory.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryMove implements Listener {
	
	
	@EventHandler
	public void onItemMove(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null) {
			if(e.getSlotType() == InventoryType.SlotType.ARMOR) {
				e.setCancelled(true);
			}
		}
	}
}
