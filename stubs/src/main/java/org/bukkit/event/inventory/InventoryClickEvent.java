// Stand-in for the server: a player clicks a slot; getInventory is the open inventory, or the
// player's own with none open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final InventoryType.SlotType slotType;
	private final ItemStack current;

	public InventoryClickEvent(Player who, Inventory inventory, InventoryType.SlotType slotType, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.slotType = slotType;
		this.current = current;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
