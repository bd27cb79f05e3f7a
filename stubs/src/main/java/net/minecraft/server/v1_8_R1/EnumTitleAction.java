// Stand-in for the server: what a title packet sets.
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
	TITLE, SUBTITLE, TIMES, CLEAR, RESET
}
