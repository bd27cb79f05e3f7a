/*
 * Keeps the arena join signs working. The constructor reads each configured sign entry and keeps
 * those whose block is still a sign and whose arena exists. It then starts a repeating task that
 * calls update on every kept sign. A click on a sign block whose location matches a kept sign adds
 * the clicker to that sign's arena and sends the configured join message. The private list is
 * filled only in the constructor, so both the refresh task and clicks see only the signs loaded
 * then.
 */
package me.lordevo.BlockWars.Events;

import java.util.ArrayList;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.Main;
import me.lordevo.BlockWars.MessageManager;
import me.lordevo.BlockWars.SignCreation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class Signs implements Listener {

    MessageManager mm = MessageManager.getInstance();
    ConfigManager cm = ConfigManager.getInstance();

    private ArrayList<SignCreation> signs = new ArrayList<SignCreation>();

    public Signs() {
        for (String key : cm.getSign().getKeys(false)) {
            // Each entry is expected to be a section holding a "location" sub-section and an
            // "arena" name.
            ConfigurationSection s = (ConfigurationSection) cm.getSign().get(key);
            Location loc = Main.loadLocation(s.getConfigurationSection("location"));
            Arena arena = ArenaManager.getInstance().getArena(s.getString("arena"));

            if (loc.getBlock() == null || !(loc.getBlock().getState() instanceof Sign)) {
                // Setting the key to null deletes the entry from the loaded sign configuration.
                cm.getSign().set(key, null);
                System.err.println("Removed broken sign at location " + loc + ".");

                continue;
            }

            if (arena == null) {
                cm.getSign().set(key, null);

                System.err.println("Removed sign for nonexistant arena at location " + loc + ".");

                continue;
            }

            signs.add(new SignCreation(loc, arena));
        }

        // With a delay of 0 and a period of 20 ticks, the first refresh runs right away, then once
        // a second at the normal rate of 20 ticks per second.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                for (SignCreation sign : signs) {
                    sign.update();
                }
            }
        }, 0, 20L);
    }

    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {

        if (e.getClickedBlock() == null) {
            return;
        }
        // Only sign block types go on; any other click leaves before the list is searched.
        if (e.getClickedBlock().getType() != Material.SIGN && e.getClickedBlock().getType() != Material.SIGN_POST && e.getClickedBlock().getType() != Material.WALL_SIGN) {
            return;
        }

        Player p = e.getPlayer();
        Block b = e.getClickedBlock();
        for (SignCreation sign : signs) {
            // The loop stops at the first kept sign at the clicked block's location, so a
            // duplicate entry never joins the player twice.
            if (sign.getLoc().equals(b.getLocation())) {
                sign.getArena().addPlayer(p);
                // %arenaname% in the configured message is replaced with the value of the arena's
                // getArena().
                mm.basicMessage(p,cm.getConfig().getString("Messages.events.Signs.joinarenamessage").replace("%arenaname%",sign.getArena().getArena()));
                break;
            }
        }

    }

}
