// Stand-in for the server: a player's 36 slots, the armour slots and the held hot-bar slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	/** Boots, leggings, chestplate, helmet. */
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			armor[i] = i < items.length ? items[i] : null;
		}
	}

	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet;
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	public ItemStack getItemInHand() {
		return contents[held] == null ? new ItemStack(Material.AIR) : contents[held];
	}

	public void setItemInHand(ItemStack item) {
		contents[held] = item;
	}
}
