package me.lordevo.BlockWars.cmds;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveArena implements CommandInterface {
	
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		if (args.length == 2) {
			if (p.hasPermission("BlockWars.removearena") || p.hasPermission("BlockWars.*") || p.isOp()) {
				String name = args[1];
				Arena arena = ArenaManager.getInstance().getArena(name);
				if (arena != null) {
					// The arena is dropped from the manager's list first, then its whole
					// Arenas.<name> section is cleared and the file saved.
					ArenaManager.getInstance().getA().remove(arena);
					// Setting null removes the path and everything under it.
					cm.getArenas().set("Arenas." + name, null);
					cm.saveArenas();
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.RemoveArena.arenaremoved").replace("%arenaname%", name));
					return false;
				}
				mm.basicMessage(p, cm.getConfig().getString("Messages.commands.RemoveArena.arenadoesntexist"));
				return false;
			} else {
				mm.noPerm(p);
			}
			return false;
		}
		mm.notEnoughData(p);
		return false;
	}

}
