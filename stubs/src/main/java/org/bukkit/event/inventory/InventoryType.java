// Stand-in for the server: kinds of inventory slot.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER;

	public enum SlotType { CONTAINER, QUICKBAR, ARMOR, OUTSIDE }
}
