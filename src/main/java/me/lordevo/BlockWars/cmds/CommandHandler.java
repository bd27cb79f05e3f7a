/*
 * Sends a player's command to the subcommand registered under its first argument, or under the
 * command's own name when no argument is given. register and the lookup both lower-case the key,
 * so case never matters. Console senders and unknown names get a message from the config instead.
 */
package me.lordevo.BlockWars.cmds;

import java.util.HashMap;

import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs the subcommand named by the first word, ignoring case, or the one named after the command
 * itself when no word is given.
 */
public class CommandHandler implements CommandExecutor {

	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();

	private HashMap<String, CommandInterface> commands = new HashMap<String, CommandInterface>();

	public void register(String name, CommandInterface cmd) {
		// Registering a name again replaces the earlier handler.
		commands.put(name.toLowerCase(), cmd);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mm.prefix + cm.getConfig().getString("Messages.commands.CommandHandler.notaplayer")));
			return true;
		}
		// Example: "/BW LEAVE" looks up "leave". A bare command looks up its own name, so a
		// handler registered under that name serves as the default.
		CommandInterface c = commands.get((args.length == 0 ? cmd.getName() : args[0]).toLowerCase());
		if (c == null) {
			mm.basicMessage((Player) sender, cm.getConfig().getString("Messages.commands.CommandHandler.commanddoesnotexist"));
			return true;
		}
		// The whole args array, subcommand word included, is passed on. Returning true keeps
		// Bukkit from printing the usage text.
		c.onCommand(sender, cmd, label, args);
		return true;
	}
}
