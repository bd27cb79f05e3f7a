/*
 * Adds the player to a named arena after checking the argument count, that the arena exists and
 * that the player holds a join permission. Players are refused once the arena's state is Started.
 */
package me.lordevo.BlockWars.cmds;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Join implements CommandInterface {
	
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		if (args.length == 2) {
			String name = args[1];
			Arena arena = ArenaManager.getInstance().getArena(name);
			if (arena == null) {
				mm.arenaDoesNotExist(p);
				return true;
			}
			// Any one of four grants is enough: BlockWars.Join.<name>, BlockWars.Join, BlockWars.*
			// or operator status. Joining "castle", for example, accepts BlockWars.Join.castle.
			if (!(p.hasPermission("BlockWars.Join." + name)) && !p.hasPermission("BlockWars.Join") && !p.hasPermission("BlockWars.*") && !p.isOp()) {
				mm.noPerm(p);
				return false;
			}
			// Every state other than Started allows joining.
			if (arena.as != Arena.GameState.Started) {
				arena.addPlayer(p);
				// %arenaname% in the configured message is replaced with the name as the player
				// typed it.
				mm.basicMessage(p, cm.getConfig().getString("Messages.commands.Join.playerjoin").replace("%arenaname%", name));
				return false;
			}
			mm.basicMessage(p, cm.getConfig().getString("Messages.commands.Join.arenaisingame"));
			return false;
		}
		mm.notEnoughData(p);
		return false;
	}

}
