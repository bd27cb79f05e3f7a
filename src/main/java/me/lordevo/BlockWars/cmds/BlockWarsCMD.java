/*
 * Prints the subcommand help list in chat. Holders of BlockWars.create and operators see every
 * subcommand; everyone else sees only join and leave, framed by the same border lines.
 */
package me.lordevo.BlockWars.cmds;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlockWarsCMD implements CommandInterface {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		if (p.hasPermission("BlockWars.create") || p.isOp()) {
			// The border line opens and closes each list, with a blank line just inside it on
			// either side.
			p.sendMessage(ChatColor.AQUA + "0o" + ChatColor.GREEN + "------------------------------" + ChatColor.AQUA + "o0");
			p.sendMessage("");
			// Arguments shown in the second colour are placeholders the player must fill in, such
			// as the arena name.
			p.sendMessage(ChatColor.GOLD + "/BlockWars create " + ChatColor.DARK_PURPLE + "<arena name>");
			p.sendMessage(ChatColor.GOLD + "/BlockWars removearena " + ChatColor.DARK_PURPLE + "<arena name>");
			p.sendMessage(ChatColor.GOLD + "/BlockWars spawns");
			p.sendMessage(ChatColor.GOLD + "/BlockWars join " + ChatColor.DARK_PURPLE + "<arena name>");
			p.sendMessage(ChatColor.GOLD + "/BlockWars leave");
			p.sendMessage(ChatColor.GOLD + "/BlockWars wands");
			p.sendMessage(ChatColor.GOLD + "/BlockWars addSign " + ChatColor.DARK_PURPLE + "<arena name>");
			p.sendMessage("");
			p.sendMessage(ChatColor.AQUA + "0o" + ChatColor.GREEN + "------------------------------" + ChatColor.AQUA + "o0");
			return true;
		} else {
			// The reduced list for players without the create permission falls through to the
			// final return false, while the full list returns true.
			p.sendMessage(ChatColor.AQUA + "0o" + ChatColor.GREEN + "------------------------------" + ChatColor.AQUA + "o0");
			p.sendMessage("");
			p.sendMessage(ChatColor.GOLD + "/BlockWars join " + ChatColor.DARK_PURPLE + "<arena name>");
			p.sendMessage(ChatColor.GOLD + "/BlockWars leave");
			p.sendMessage("");
			p.sendMessage(ChatColor.AQUA + "0o" + ChatColor.GREEN + "------------------------------" + ChatColor.AQUA + "o0");
		}
		return false;
	}
}
