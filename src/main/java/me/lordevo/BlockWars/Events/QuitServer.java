/*
 * Removes a player who leaves the server from the arena they were in, so the arena does not keep
 * holding them; players in no arena are ignored.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitServer implements Listener {

    @EventHandler
    public void onPLayerQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();
        Arena a = ArenaManager.getInstance().getPlayer(p);
        if(a!=null){
            a.removePlayer(p);
        }
    }
}
