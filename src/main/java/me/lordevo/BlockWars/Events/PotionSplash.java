/*
 * Stops players in an arena from using potions by right-click while that arena's state is anything
 * other than Started; outside arenas, or once the game has started, the click is left alone.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PotionSplash implements Listener{

    @EventHandler
    public void onpotiontrow(PlayerInteractEvent e){
        Player p = e.getPlayer();
        Arena a = ArenaManager.getInstance().getPlayer(p);
        if(a!=null && a.as!= Arena.GameState.Started){

            if(p.getItemInHand().getType()==Material.POTION){

                if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR){
                    // Only right clicks are cancelled, whether aimed at a block or at the air.
                    e.setCancelled(true);
                }
            }
        }
    }
}
