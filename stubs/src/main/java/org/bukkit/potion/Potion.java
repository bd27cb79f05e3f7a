// Stand-in for the server: a potion's type, level and splash setting, applied to a potion stack
// as its data value (type in the low bits, 32 for level 2, 16384 splash or 8192 drinkable).
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	public enum Tier { ONE, TWO }

	private PotionType type;
	private int level = 1;
	private boolean splash;

	public Potion(PotionType type) {
		this.type = type;
	}

	public void setType(PotionType type) {
		this.type = type;
	}

	public void setLevel(int level) {
		if (type == null || level < 1 || level > type.getMaxLevel()) {
			throw new IllegalArgumentException("Level " + level + " does not fit potion type " + type);
		}
		this.level = level;
	}

	public void setSplash(boolean splash) {
		this.splash = splash;
	}

	public void setTier(Tier tier) {
		setLevel(tier.ordinal() + 1);
	}

	public void apply(ItemStack to) {
		if (to.getType() != Material.POTION) throw new IllegalArgumentException("Not a potion: " + to.getType());
		int value = (type == null ? 0 : type.damageValue) | (level == 2 ? 32 : 0) | (splash ? 16384 : 8192);
		to.setDurability((short) value);
	}
}
