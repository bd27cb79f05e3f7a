/*
 * Equips arena players as they move. Each move by a player who is in an arena checks the first
 * inventory slot. When that slot is empty, the player gets a compass and a wool helmet dyed for
 * their team. Because the check runs on every move, a player whose first slot is emptied gets
 * another compass and helmet on their next move.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;

public class PlayerMoveE implements Listener {

    /**
     * True only when the first slot of the contents array holds an item; an empty array or an
     * empty first slot gives false.
     */
    public boolean InventoryCheck(Player p) {
        ItemStack[] is = p.getInventory().getContents();
        if (is.length != 0) {
            ItemStack i = is[0];
            if (i != null)
                return true;
        }
        return false;
    }

    @EventHandler
    public void onPlayerMove (PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Arena a = ArenaManager.getInstance().getPlayer(p);

        if (a == null) {
            return;
        } else {
            if (!InventoryCheck(p)) {
                //adds the compass selector to the inventory of the player
                ItemStack selector = new ItemStack(Material.COMPASS);
                // A player on neither team still gets the compass, but no helmet.
                p.getInventory().addItem(selector);

                //Adding the helmet the players need.
                if (a.getTeam(p) == Arena.Team.blue) {
                    ItemStack bluehat = new ItemStack(Material.WOOL);
                    Wool blue = new Wool(DyeColor.BLUE);
                    // The wool colour is carried as the item's data value, which Wool.getData
                    // gives for the chosen dye colour.
                    bluehat.setDurability(blue.getData());
                    p.getInventory().setHelmet(bluehat);
                } else if (a.getTeam(p) == Arena.Team.red) {
                    ItemStack redhat = new ItemStack(Material.WOOL);
                    Wool red = new Wool(DyeColor.RED);
                    redhat.setDurability(red.getData());
                    p.getInventory().setHelmet(redhat);
                }

            }
        }
    }
}
