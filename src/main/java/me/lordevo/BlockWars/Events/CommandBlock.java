/*
 * Blocks commands from players in an arena when the config flag
 * Messages.events.CommandBlock.enabel is true, and sends them a configured message; only the leave
 * command goes through.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBlock implements Listener {
	
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();
	
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null) {
			// The check passes unless the player both holds BlockWars.CommandSendInGame and is op,
			// so either one alone does not exempt them.
			if (!p.hasPermission("BlockWars.CommandSendInGame") || !p.isOp()) {
				// Only exact matches, ignoring case, are let through, so "/bw leave now" or extra
				// spaces are still blocked.
				if(!e.getMessage().equalsIgnoreCase("/blockwars leave") && !e.getMessage().equalsIgnoreCase("/bw leave")) {
					if(cm.getConfig().getBoolean("Messages.events.CommandBlock.enabel")){
						mm.basicMessage(p, cm.getConfig().getString("Messages.events.CommandBlock.messageifsomeonedoesit"));
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
