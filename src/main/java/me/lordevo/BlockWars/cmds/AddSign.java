/*
 * Handles the sign-registration subcommand. After checking the argument count, the permission and
 * that the named arena exists, it finds the sign the player is looking at within 10 blocks. It
 * wraps that sign's location and the arena in a SignCreation, writes it into a new top-level
 * section of the sign configuration, and saves that configuration.
 */
package me.lordevo.BlockWars.cmds;

import java.util.Set;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;
import me.lordevo.BlockWars.SignCreation;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class AddSign implements CommandInterface {

	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		// args[1] holds the arena name, so exactly two arguments are required; any other count is
		// refused before the permission check.
		if (args.length != 2) {
			mm.notEnoughData(p);
			return true;
		}
		if (p.hasPermission("BlockWars.createsign") || p.hasPermission("BlockWars.*") || p.isOp()) {
			Arena arena = ArenaManager.getInstance().getArena(args[1]);
			if (arena == null) {
				mm.arenaDoesNotExist(p);
				return true;
			}
			// The cast selects the Set<Material> overload; a null set treats only air as
			// see-through, and 10 is the maximum distance in blocks.
			Block targetBlock = p.getTargetBlock((Set<Material>)null, 10);
			if (targetBlock == null) {
				mm.basicMessage(p, cm.getConfig().getString("Messages.commands.addsign.notlookingatblock"));
				return true;
			}
			// The block's state must be a Sign; any other block, including air at the end of the
			// sight line, is refused here.
			if (!(targetBlock.getState() instanceof Sign)) {
				mm.basicMessage(p, cm.getConfig().getString("Messages.commands.addsign.notlookingatsign"));
				return true;
			}
			SignCreation creation = new SignCreation(targetBlock.getLocation(), arena);
			// New signs are keyed by the current number of stored signs
			ConfigurationSection section = ConfigManager.getInstance().getSign().createSection(String.valueOf(ConfigManager.getInstance().getSign().getKeys(false).size()));
			creation.save(section);
			// The section is filled by save before the sign configuration is saved, so the saved
			// data holds the new entry.
			ConfigManager.getInstance().saveSign();
			mm.basicMessage(p, cm.getConfig().getString("Messages.commands.addsign.signadded"));
			return true;
		} else {
			mm.noPerm(p);
			return false;
		}
	}

}
