// Stand-in for the server: wool of one colour, as block or item data.
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Wool {
	private final DyeColor color;

	public Wool(DyeColor color) {
		this.color = color;
	}

	public byte getData() {
		return color.getData();
	}
}
