// Stand-in for the server: enchantments by their numeric ids, with their highest levels.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(0, 4), PROTECTION_FIRE(1, 4), THORNS(7, 3), DAMAGE_ALL(16, 5), KNOCKBACK(19, 2),
	FIRE_ASPECT(20, 2), DURABILITY(34, 3), ARROW_DAMAGE(48, 5), ARROW_INFINITE(51, 1);

	private final int id, maxLevel;

	Enchantment(int id, int maxLevel) {
		this.id = id;
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public static Enchantment getById(int id) {
		for (Enchantment e : values()) {
			if (e.id == id) return e;
		}
		return null;
	}
}
