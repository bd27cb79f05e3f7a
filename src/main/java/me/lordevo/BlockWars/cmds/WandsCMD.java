/*
 * Gives a permitted player three pickaxe wands and confirms this with three messages read from the
 * config. The wands are gold, iron and diamond, each with its own display name and the same two
 * lore lines about left and right clicks for two locations. gp, ip and dp build a new stack on
 * every call. onCommand uses these stacks both to check the inventory and to add the items, so the
 * check depends on a held wand matching a freshly built one.
 */
package me.lordevo.BlockWars.cmds;

import java.util.ArrayList;
import java.util.List;

import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandsCMD implements CommandInterface {
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		// Only exactly one argument goes on; any other count sends the not-enough-data message.
		if(args.length == 1) {
			// Any of the specific node, the wildcard node or operator status grants access.
			if(p.hasPermission("BlockWars.wands") || p.hasPermission("BlockWars.*") || p.isOp()) {
				// Wands are given only when none of the three is held, so holding even one sends
				// the already-has message and adds nothing.
				if (!p.getInventory().contains(dp()) && !p.getInventory().contains(ip()) && !p.getInventory().contains(gp())) {
					p.getInventory().addItem(gp());
					p.getInventory().addItem(ip());
					p.getInventory().addItem(dp());
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.WandsCMD.wandsrecived1"));
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.WandsCMD.wandsrecived2"));
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.WandsCMD.wandsrecived3"));
					return false;
				}else {
					mm.basicMessage(p, cm.getConfig().getString("Messages.commands.WandsCMD.hasalreadythewands"));
					return false;
				}
			}
			mm.noPerm(p);
			return false;
		}
		mm.notEnoughData(p);
		return false;
	}
	/**
	 * The lore is identical on all three wands, so only material and display name tell them apart.
	 */
	public ItemStack gp() {
		List<String> lore = new ArrayList<>();
		ItemStack goldenpick = new ItemStack(Material.GOLD_PICKAXE);
		ItemMeta goldenpickm = goldenpick.getItemMeta();
		goldenpickm.setDisplayName("Blue Location wand");
		lore.add("§5§lClick left for location 1.");
		lore.add("§5§lClick right for location 2.");
		goldenpickm.setLore(lore);
		goldenpick.setItemMeta(goldenpickm);
		return goldenpick;
	}
	public ItemStack ip() {
		List<String> lore = new ArrayList<>();
		ItemStack ironpick = new ItemStack(Material.IRON_PICKAXE);
		ItemMeta ironpickm = ironpick.getItemMeta();
		ironpickm.setDisplayName("red Location wand");
		lore.add("§5§lClick left for location 1.");
		lore.add("§5§lClick right for location 2.");
		ironpickm.setLore(lore);
		ironpick.setItemMeta(ironpickm);
		return ironpick;
	}
	public ItemStack dp() {
		List<String> lore = new ArrayList<>();
		ItemStack diamondpick = new ItemStack(Material.DIAMOND_PICKAXE);
		ItemMeta diamondpickm = diamondpick.getItemMeta();
		diamondpickm.setDisplayName("arena Location wand");
		lore.add("§5§lClick left for location 1.");
		lore.add("§5§lClick right for location 2.");
		diamondpickm.setLore(lore);
		diamondpick.setItemMeta(diamondpickm);
		return diamondpick;
	}

}
