/*
 * Creates a new arena from locations a player has staged earlier. After checking the argument
 * count, the permission and that the name is unused, it reads four entries keyed by the player's
 * name from ArenaManager's static maps: getSp, getBp, getRp and getSpawnLocations. It copies them
 * into the Arenas.<name> section of the arenas configuration, adds fixed defaults and saves. Only
 * then does it call setupArena with the same name, so the arena is built from data that is already
 * written.
 */
package me.lordevo.BlockWars.cmds;

import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateCMD implements CommandInterface {
	
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		// args[1] is the arena name; any other argument count goes straight to notEnoughData.
		if (args.length == 2) {
			if (p.hasPermission("BlockWars.createarena") || p.hasPermission("BlockWars.*") || p.isOp()) {
				String name = args[1];
				// A name that getArena already resolves is refused, so an existing arena's section
				// is never overwritten here.
				if (ArenaManager.getInstance().getArena(name) != null) {
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.CreateCMD.arenaexistalready"));
					return true;
				}
				// All four maps are keyed by player name, and every one must hold an entry before
				// the lookups below.
				if (!(ArenaManager.getBp().containsKey(p.getName())) 
						|| !(ArenaManager.getRp().containsKey(p.getName())) 
						|| !(ArenaManager.getSp().containsKey(p.getName())) 
						|| !(ArenaManager.getSpawnLocations().containsKey(p.getName()))) {
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.CreateCMD.noallthelocationsaredefind"));
					return true;
				}
				// The Sp entry goes under Bounts, each of its two corners l1 and l2 as a world
				// name plus integer block coordinates. getBlockX floors the value, so x = -3.7 is
				// stored as -4 and x = 12.9 as 12; fractions and facing are not kept for corners.
				cm.getArenas().set("Arenas." + name + ".Bounts.l1" + ".world", ArenaManager.getSp().get(p.getName()).getL1().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".Bounts.l1" + ".x", ArenaManager.getSp().get(p.getName()).getL1().getBlockX());
				cm.getArenas().set("Arenas." + name + ".Bounts.l1" + ".y", ArenaManager.getSp().get(p.getName()).getL1().getBlockY());
				cm.getArenas().set("Arenas." + name + ".Bounts.l1" + ".z", ArenaManager.getSp().get(p.getName()).getL1().getBlockZ());
				cm.getArenas().set("Arenas." + name + ".Bounts.l2" + ".world", ArenaManager.getSp().get(p.getName()).getL2().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".Bounts.l2" + ".x", ArenaManager.getSp().get(p.getName()).getL2().getBlockX());
				cm.getArenas().set("Arenas." + name + ".Bounts.l2" + ".y", ArenaManager.getSp().get(p.getName()).getL2().getBlockY());
				cm.getArenas().set("Arenas." + name + ".Bounts.l2" + ".z", ArenaManager.getSp().get(p.getName()).getL2().getBlockZ());
				
				// The Bp entry is stored under blockdystroyregion.blue with the same four keys per
				// corner as the Bounts block above.
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l1" + ".world", ArenaManager.getBp().get(p.getName()).getL1().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l1" + ".x", ArenaManager.getBp().get(p.getName()).getL1().getBlockX());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l1" + ".y", ArenaManager.getBp().get(p.getName()).getL1().getBlockY());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l1" + ".z", ArenaManager.getBp().get(p.getName()).getL1().getBlockZ());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l2" + ".world", ArenaManager.getBp().get(p.getName()).getL2().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l2" + ".x", ArenaManager.getBp().get(p.getName()).getL2().getBlockX());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l2" + ".y", ArenaManager.getBp().get(p.getName()).getL2().getBlockY());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".blue.l2" + ".z", ArenaManager.getBp().get(p.getName()).getL2().getBlockZ());
				
				// The Rp entry mirrors the blue block under blockdystroyregion.red, so both
				// colours share one layout that readers can parse the same way.
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l1" + ".world", ArenaManager.getRp().get(p.getName()).getL1().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l1" + ".x", ArenaManager.getRp().get(p.getName()).getL1().getBlockX());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l1" + ".y", ArenaManager.getRp().get(p.getName()).getL1().getBlockY());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l1" + ".z", ArenaManager.getRp().get(p.getName()).getL1().getBlockZ());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l2" + ".world", ArenaManager.getRp().get(p.getName()).getL2().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l2" + ".x", ArenaManager.getRp().get(p.getName()).getL2().getBlockX());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l2" + ".y", ArenaManager.getRp().get(p.getName()).getL2().getBlockY());
				cm.getArenas().set("Arenas." + name + ".blockdystroyregion" + ".red.l2" + ".z", ArenaManager.getRp().get(p.getName()).getL2().getBlockZ());
				
				// Spawns keep yaw and pitch, so the direction a player faces is preserved, but the
				// position is still floored to block coordinates; a spawn set at x = 10.5 is saved
				// as x = 10.
				cm.getArenas().set("Arenas." + name + ".bluespawn.world", ArenaManager.getSpawnLocations().get(p.getName()).getBluespawn().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".bluespawn.x", ArenaManager.getSpawnLocations().get(p.getName()).getBluespawn().getBlockX());
				cm.getArenas().set("Arenas." + name + ".bluespawn.y", ArenaManager.getSpawnLocations().get(p.getName()).getBluespawn().getBlockY());
				cm.getArenas().set("Arenas." + name + ".bluespawn.z", ArenaManager.getSpawnLocations().get(p.getName()).getBluespawn().getBlockZ());
				cm.getArenas().set("Arenas." + name + ".bluespawn.yaw", ArenaManager.getSpawnLocations().get(p.getName()).getBluespawn().getYaw());
				cm.getArenas().set("Arenas." + name + ".bluespawn.pitch", ArenaManager.getSpawnLocations().get(p.getName()).getBluespawn().getPitch());
				// The red spawn uses the same six keys as the blue spawn.
				cm.getArenas().set("Arenas." + name + ".redspawn.world", ArenaManager.getSpawnLocations().get(p.getName()).getRedspawn().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".redspawn.x", ArenaManager.getSpawnLocations().get(p.getName()).getRedspawn().getBlockX());
				cm.getArenas().set("Arenas." + name + ".redspawn.y", ArenaManager.getSpawnLocations().get(p.getName()).getRedspawn().getBlockY());
				cm.getArenas().set("Arenas." + name + ".redspawn.z", ArenaManager.getSpawnLocations().get(p.getName()).getRedspawn().getBlockZ());
				cm.getArenas().set("Arenas." + name + ".redspawn.yaw", ArenaManager.getSpawnLocations().get(p.getName()).getRedspawn().getYaw());
				cm.getArenas().set("Arenas." + name + ".redspawn.pitch", ArenaManager.getSpawnLocations().get(p.getName()).getRedspawn().getPitch());
				// The lobby spawn is stored the same way, under lobby rather than a
				// colour-prefixed key.
				cm.getArenas().set("Arenas." + name + ".lobby.world", ArenaManager.getSpawnLocations().get(p.getName()).getLobbyspawn().getWorld().getName());
				cm.getArenas().set("Arenas." + name + ".lobby.x", ArenaManager.getSpawnLocations().get(p.getName()).getLobbyspawn().getBlockX());
				cm.getArenas().set("Arenas." + name + ".lobby.y", ArenaManager.getSpawnLocations().get(p.getName()).getLobbyspawn().getBlockY());
				cm.getArenas().set("Arenas." + name + ".lobby.z", ArenaManager.getSpawnLocations().get(p.getName()).getLobbyspawn().getBlockZ());
				cm.getArenas().set("Arenas." + name + ".lobby.yaw", ArenaManager.getSpawnLocations().get(p.getName()).getLobbyspawn().getYaw());
				cm.getArenas().set("Arenas." + name + ".lobby.pitch", ArenaManager.getSpawnLocations().get(p.getName()).getLobbyspawn().getPitch());
				
				// Every new arena starts with the same defaults, a MaxPlayers of 10 and
				// enabelingguns set to false; neither value comes from the staged data.
				cm.getArenas().set("Arenas." + name + ".MaxPlayers", 10);
				cm.getArenas().set("Arenas." + name + ".enabelingguns", false);
				
				// The whole section is written and saved before setupArena runs with the same
				// name, so setup sees the complete entry.
				cm.saveArenas();
				ArenaManager.getInstance().setupArena(p, name);
				mm.basicMessage(p, cm.getConfig().getString("Messages.commands.CreateCMD.arenacreated"));
			} else {
				mm.noPerm(p);
			}
			// Both the success path and the permission-denied path end here with false.
			return false;
		} else {
			mm.notEnoughData(p);
		}
		return false;
	}
	
}
