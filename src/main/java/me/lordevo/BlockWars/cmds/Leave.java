/*
 * Removes the player from whichever arena ArenaManager reports them in, then sends a confirmation
 * message.
 */
package me.lordevo.BlockWars.cmds;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Leave implements CommandInterface {

	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		// The arena is looked up before the argument check; null means the player is in no arena.
		Arena arena = ArenaManager.getInstance().getPlayer(p);
		// Only a single argument is accepted, since leave takes no arena name.
		if (args.length == 1) {
			if (arena == null) {
				mm.basicMessage(p, cm.getConfig().getString("Messages.commands.Leave.notinaarena"));
				return true;
			}
			arena.removePlayer(p);
			mm.basicMessage(p, cm.getConfig().getString("Messages.commands.Leave.playerleft"));
			return false;
		}
		mm.notEnoughData(p);
		return false;
	}

}
