/*
 * Routes chat through ArenaManager's chatroom map, which is keyed by player name. A sender with a
 * room reaches only online players in the same room and on the same team, with a colored Blue or
 * Red tag. A sender with no room reaches only players who have no room, as plain text. The sender
 * is in the online list too, so they get their own message under the same rules.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Every chat message is cancelled and re-sent by hand, after the sender's name, to each chosen
 * receiver.
 */
public class DiferenChat implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		e.setCancelled(true);
		String said = "<" + p.getName() + "> " + e.getMessage();
	    for (Player player : Bukkit.getServer().getOnlinePlayers()) {
	      if(ArenaManager.getChatrooms().get(p.getName()) != null) {
	    	String senderRoom = ArenaManager.getChatrooms().get(p.getName());
	    	String receiverRoom = ArenaManager.getChatrooms().get(player.getName());
	    	// equals is called on the sender's room, which is non-null here, so a receiver with no
	    	// room never matches.
	    	if(senderRoom.equals(receiverRoom)){
	    		Arena arena = ArenaManager.getInstance().getPlayer(p);
	    		// Both players' teams are read from the sender's arena data.
	    		if(arena.getData(p).getT().equals(arena.getData(player).getT())){
			    	if(arena.getData(p).getT() == Arena.Team.blue){
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&l[&b&lBlue&5&l] &f" + said));
			    	}else if(arena.getData(p).getT() == Arena.Team.red){
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5&l[&c&lRed&5&l] &f" + said));
			    	}
	    		}
	    	}
	      }else if(ArenaManager.getChatrooms().get(player.getName()) == null){
			  player.sendMessage(said);
		   
	      }
	    }
	  }
	}
