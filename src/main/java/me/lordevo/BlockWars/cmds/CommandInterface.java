/*
 * Shared signature each subcommand class implements, matching Bukkit's command callback.
 */
package me.lordevo.BlockWars.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
