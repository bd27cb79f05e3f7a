/*
 * Stores the player's current location as the blue, red or lobby spawn. It is kept in a per-player
 * SpawnLocations entry in ArenaManager's map, keyed by player name.
 */
package me.lordevo.BlockWars.cmds;

import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;
import me.lordevo.BlockWars.SpawnLocations;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class spawnsCMD implements CommandInterface {
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if(args.length == 2) {
			if(p.hasPermission("BlockWars.addspawns") || p.hasPermission("BlockWars.*") || p.isOp()) {
				// Creates an all-null entry on first use so the get calls below always find one;
				// setting one spawn leaves the other two unchanged.
				if(!ArenaManager.getSpawnLocations().containsKey(p.getName())) {
					ArenaManager.getSpawnLocations().put(p.getName(), new SpawnLocations(null,null,null));
				}
				// Names match case-insensitively; an unknown name returns false without sending
				// any message.
				if(args[1].equalsIgnoreCase("bluespawn")) {
					ArenaManager.getSpawnLocations().get(p.getName()).setBluespawn(p.getLocation());
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.spawnsCmd.bluespawnadded"));
					return true;
				}else if(args[1].equalsIgnoreCase("redspawn")) {
					ArenaManager.getSpawnLocations().get(p.getName()).setRedspawn(p.getLocation());
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.spawnsCmd.redspawnadded"));
					return true;
				}else if (args[1].equalsIgnoreCase("lobbyspawn")) {
					ArenaManager.getSpawnLocations().get(p.getName()).setLobbyspawn(p.getLocation());
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.spawnsCmd.lobbyspawnadded"));
					return true;
				}
				return false;
			}
			mm.noPerm(p);
			return false;
		}
			// Any argument count other than two prints each configured subcommand option line.
			for(String s : cm.getConfig().getStringList("Messages.commands.spawnsCmd.subcommandsoptions")) {
				mm.Message(p, s);
			}
		return false;
	}

}
