// Stand-in for the server: an RGB colour, as fireworks use it.
package org.bukkit;

public final class Color {
	public static final Color GREEN = new Color(0x008000), AQUA = new Color(0x00FFFF), SILVER = new Color(0xC0C0C0);
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}
}
