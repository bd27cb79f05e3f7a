// Stand-in for the server: a player's connection; a title packet is kept on the player and
// printed.
package net.minecraft.server.v1_8_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(PacketPlayOutTitle packet) {
		if (packet.action == EnumTitleAction.TITLE) {
			player.title = packet.text.getText();
			player.sendMessage("title: " + player.title);
		} else if (packet.action == EnumTitleAction.SUBTITLE) {
			player.subtitle = packet.text.getText();
			player.sendMessage("subtitle: " + player.subtitle);
		}
	}
}
