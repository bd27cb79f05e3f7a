// Stand-in for the server: the materials the plug-in names, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), GLASS(20), WOOL(35), SIGN_POST(63), WALL_SIGN(68),
	IRON_PICKAXE(257), BOW(261), ARROW(262), IRON_SWORD(267), STONE_SWORD(272), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278),
	GOLD_PICKAXE(285), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), SIGN(323),
	COMPASS(345), POTION(373);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
