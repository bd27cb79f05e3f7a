// Stand-in for the server: a chat text made from JSON.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {
	private final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
