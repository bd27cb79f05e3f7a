// Stand-in for the server: the packet that shows a player a title or subtitle.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutTitle {
	final EnumTitleAction action;
	final IChatBaseComponent text;
	final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}
}
