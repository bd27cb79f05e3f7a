/*
 * Handles block breaks by players who are in an arena. Before a game starts every break is
 * cancelled. During a game a player may only break blocks in the other team's pile. A hit on the
 * enemy pile removes the block by hand and may broadcast it. It then asks the arena's onBlockBreak
 * for a block to turn into the breaker's colored wool, and calls Stop with the breaker's team when
 * onBlockBreak returns null. Breaking one's own pile or any other block is refused with a
 * configured message.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {
	
	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();

	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null) {
			if(a.as == Arena.GameState.Started) {
				if (a.getTeam(p) == Arena.Team.blue) {
					if(a.inRedBlock(b.getLocation())) {
						// The block is set to air by hand and the event is cancelled, so the block
						// disappears without the normal break handling and its drops.
						b.setType(Material.AIR);
						e.setCancelled(true);
						if(cm.getConfig().getBoolean("Messages.events.BlockBreak.blockbreakenbroadcast")){
							a.broadcastPlayers(cm.getConfig().getString("Messages.events.BlockBreak.redblockbreakenbroadcastmessage").replace("%player%", p.getName()));
						}
						// A non-null result is turned into blue wool through its type and data
						// value.
						Block block = a.onBlockBreak(a.getTeam(p), a.blueblock1, a.blueblock2);
						if(block != null){
							block.setType(Material.WOOL);
							block.setData(DyeColor.BLUE.getData());
						}
						// onBlockBreak is called a second time here with the same arguments, and
						// only a null result from this call calls Stop with the blue team.
						if(a.onBlockBreak(a.getTeam(p), a.blueblock1, a.blueblock2) == null){
							a.Stop(Arena.Team.blue);
							e.setCancelled(true);
						}						
						return;
					}
					else if(a.inBlueBlock(b.getLocation())) {
						e.setCancelled(true);
						mm.basicMessage(p, cm.getConfig().getString("Messages.events.BlockBreak.blockbreakofownpile"));
						return;
					}
				} else if (a.getTeam(p) == Arena.Team.red) {
					// The red branch mirrors the blue one, with the piles, broadcast key and wool
					// color swapped.
					if(a.inBlueBlock(b.getLocation())) {
						b.setType(Material.AIR);
						e.setCancelled(true);
						e.getBlock().getDrops().remove(true);
						if(cm.getConfig().getBoolean("Messages.events.BlockBreak.blockbreakenbroadcast")){
							a.broadcastPlayers(cm.getConfig().getString("Messages.events.BlockBreak.blueblockbreakenbroadcastmessage").replace("%player%", p.getName()));
						}
						Block block = a.onBlockBreak(a.getTeam(p), a.redblock1, a.redblock2);
						if(block != null){
							block.setType(Material.WOOL);
							block.setData(DyeColor.RED.getData());
						}
						if(a.onBlockBreak(a.getTeam(p), a.redblock1, a.redblock2) == null){
							a.Stop(Arena.Team.red);
							e.setCancelled(true);
						}						
						return;
					}
					else if(a.inRedBlock(b.getLocation())) {
						e.setCancelled(true);
						mm.basicMessage(p, cm.getConfig().getString("Messages.events.BlockBreak.blockbreakofownpile"));
						return;
					}
				}
				// A player in a started game ends up here when the break hit neither pile, or when
				// their team matched neither blue nor red.
				e.setCancelled(true);
				mm.basicMessage(p, cm.getConfig().getString("Messages.events.BlockBreak.randomblockbreak"));
			} else {
				// Outside a started game, arena players cannot break anything and get no message.
				e.setCancelled(true);
			}
		}
	}
}
