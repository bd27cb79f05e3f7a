// Stand-in for the server: potion types with their data values and highest levels.
package org.bukkit.potion;

public enum PotionType {
	REGEN(1, 2), SPEED(2, 2), FIRE_RESISTANCE(3, 1), POISON(4, 2), INSTANT_HEAL(5, 2), NIGHT_VISION(6, 1),
	WEAKNESS(8, 1), STRENGTH(9, 2), SLOWNESS(10, 1), INSTANT_DAMAGE(12, 2), INVISIBILITY(14, 1);

	final int damageValue, maxLevel;

	PotionType(int damageValue, int maxLevel) {
		this.damageValue = damageValue;
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
