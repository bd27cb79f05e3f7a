// Stand-in for the server: a stack of items with its data value, meta and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		if (type == null) throw new IllegalArgumentException("Material cannot be null");
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(int id, int amount) {
		this(Material.getMaterial(id), amount);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes reach the stack only through setItemMeta. */
	public ItemMeta getItemMeta() {
		// Never null, always plain ItemMeta; Bukkit gives null for air and meta of the material's
		// kind.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		// Always true; Bukkit answers false for meta that does not fit the material.
		return true;
	}

	public void addEnchantment(Enchantment ench, int level) {
		if (ench == null) throw new IllegalArgumentException("Enchantment cannot be null");
		// Bukkit also throws when the item cannot take the enchantment.
		if (level < 1 || level > ench.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
					+ ", bounds are 1 to " + ench.getMaxLevel() + ")");
		}
		enchantments.put(ench, level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<Enchantment, Integer>(enchantments);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.setItemMeta(meta);
			copy.enchantments = getEnchantments();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack s = (ItemStack) o;
		return type == s.type && amount == s.amount && durability == s.durability
				&& getItemMeta().equals(s.getItemMeta()) && enchantments.equals(s.enchantments);
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + amount;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability == 0 ? "" : " data " + durability) + (meta == null ? "" : meta)
				+ (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
