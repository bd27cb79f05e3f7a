/*
 * Turns left and right block clicks with named pickaxe wands into per-player corner selections.
 * After the permission gate, the click action picks the corner: left sets L1 and right sets L2.
 * The pickaxe type and its display name pick the map in ArenaManager that receives it: gold for
 * blue, iron for red, and diamond for the arena region. Each map is keyed by player name, and its
 * entry is created with two null corners on first use, so the two clicks can come in either order.
 * Each recorded click is cancelled and reported back with the block's coordinates.
 */
package me.lordevo.BlockWars.Events;

import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.BluePoints;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.MessageManager;
import me.lordevo.BlockWars.RedPoints;
import me.lordevo.BlockWars.SelectionPoints;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class WandInteract implements Listener{

    ConfigManager cm = ConfigManager.getInstance();
    MessageManager mm = MessageManager.getInstance();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        // Null for clicks in the air; it is only used in the block-click branches below.
        Block b = e.getClickedBlock();

        // Holders of BlockWars.wandinteract or BlockWars.*, and ops, pass. Everyone else stops
        // here, and gets the no-permission message only when the item in hand is a wand.
        if(p.hasPermission("BlockWars.wandinteract") || p.hasPermission("BlockWars.*") || p.isOp()){

        }else{
            // The denial check is looser than the matching below: any gold, iron or diamond
            // pickaxe whose lowercased name ends in "location wand" triggers it. String.valueOf
            // turns a missing display name into the text "null" instead of throwing.
            Material wand = p.getItemInHand().getType();
            if((wand == Material.GOLD_PICKAXE || wand == Material.IRON_PICKAXE || wand == Material.DIAMOND_PICKAXE)
                    && String.valueOf(p.getItemInHand().getItemMeta().getDisplayName()).toLowerCase().endsWith("location wand")){
                mm.noPerm(p);
            }
            // Returning here for every player without permission means no selection is ever stored
            // for them, whatever they hold.
            return;
        }

        // A left click on a block fills the first corner (L1), and a right click fills L2 below;
        // clicks in the air match neither action and do nothing.
        if(e.getAction()==Action.LEFT_CLICK_BLOCK){
            if(p.getItemInHand().getType() == Material.GOLD_PICKAXE){
                // The name must match exactly, ignoring case only; a gold pickaxe with any other
                // name falls through with the event untouched.
                if("Blue Location wand".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
                    // On first use, the entry is created with both corners null, so the other
                    // corner stays null until it is clicked.
                    if(!ArenaManager.getBp().containsKey(p.getName())){
                        ArenaManager.getBp().put(p.getName(),new BluePoints(null,null));
                    }
                    ArenaManager.getBp().get(p.getName()).setL1(b.getLocation());
                    // Cancelling keeps the left click from acting on the block used as a marker.
                    e.setCancelled(true);
                    // For example, a click on the block at 10, 64, -5 replaces %x%, %y% and %z% in
                    // the configured message with "10", "64" and "-5".
                    mm.basicMessage(p,cm.getConfig().getString("Messages.events.WandInteract.blueleftclick")
                            .replace("%x%",String.valueOf(b.getX()))
                            .replace("%y%",String.valueOf(b.getY()))
                            .replace("%z%",String.valueOf(b.getZ())));

                }
            }else if (p.getItemInHand().getType() == Material.IRON_PICKAXE){
                // The same flow as the blue wand, but with the iron pickaxe and the red map.
                if("red Location wand".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
                    if(!ArenaManager.getRp().containsKey(p.getName())){
                        ArenaManager.getRp().put(p.getName(),new RedPoints(null,null));
                    }
                    ArenaManager.getRp().get(p.getName()).setL1(b.getLocation());
                    e.setCancelled(true);
                    mm.basicMessage(p,cm.getConfig().getString("Messages.events.WandInteract.redleftclick")
                            .replace("%x%",String.valueOf(b.getX()))
                            .replace("%y%",String.valueOf(b.getY()))
                            .replace("%z%",String.valueOf(b.getZ())));

                }
            }else if(p.getItemInHand().getType() == Material.DIAMOND_PICKAXE){
                // The diamond wand stores the corners of the arena's own region in the selection
                // map.
                if("arena Location wand".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
                    if(!ArenaManager.getSp().containsKey(p.getName())){
                        ArenaManager.getSp().put(p.getName(),new SelectionPoints(null,null));
                    }
                    ArenaManager.getSp().get(p.getName()).setL1(b.getLocation());
                    e.setCancelled(true);
                    mm.basicMessage(p,cm.getConfig().getString("Messages.events.WandInteract.arenaleftclick")
                            .replace("%x%",String.valueOf(b.getX()))
                            .replace("%y%",String.valueOf(b.getY()))
                            .replace("%z%",String.valueOf(b.getZ())));

                }
            }
        }else if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
            // Mirrors the left-click branch but writes the second corner; both branches share the
            // same entry, so one left and one right click by the same player complete a pair.
            if(p.getItemInHand().getType() == Material.GOLD_PICKAXE){
                if("Blue Location wand".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
                    if(!ArenaManager.getBp().containsKey(p.getName())){
                        ArenaManager.getBp().put(p.getName(),new BluePoints(null,null));
                    }
                    ArenaManager.getBp().get(p.getName()).setL2(b.getLocation());
                    // Cancelled here too, so the right click does not also use the marked block.
                    e.setCancelled(true);
                    mm.basicMessage(p,cm.getConfig().getString("Messages.events.WandInteract.bluerightclick")
                            .replace("%x%",String.valueOf(b.getX()))
                            .replace("%y%",String.valueOf(b.getY()))
                            .replace("%z%",String.valueOf(b.getZ())));
                }
            }else if (p.getItemInHand().getType() == Material.IRON_PICKAXE){
                // Red wand second corner, stored in the red map under the player's name.
                if("red Location wand".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
                    if(!ArenaManager.getRp().containsKey(p.getName())){
                        ArenaManager.getRp().put(p.getName(),new RedPoints(null,null));
                    }
                    ArenaManager.getRp().get(p.getName()).setL2(b.getLocation());
                    e.setCancelled(true);
                    mm.basicMessage(p,cm.getConfig().getString("Messages.events.WandInteract.redrightclick")
                            .replace("%x%",String.valueOf(b.getX()))
                            .replace("%y%",String.valueOf(b.getY()))
                            .replace("%z%",String.valueOf(b.getZ())));

                }
            }else if(p.getItemInHand().getType() == Material.DIAMOND_PICKAXE){
                // Arena wand second corner; the name check is again exact apart from case.
                if("arena Location wand".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
                    if(!ArenaManager.getSp().containsKey(p.getName())){
                        ArenaManager.getSp().put(p.getName(),new SelectionPoints(null,null));
                    }
                    ArenaManager.getSp().get(p.getName()).setL2(b.getLocation());
                    e.setCancelled(true);
                    // Uses the arenarightclick message key, with the same coordinate placeholders
                    // as the other branches.
                    mm.basicMessage(p,cm.getConfig().getString("Messages.events.WandInteract.arenarightclick")
                            .replace("%x%",String.valueOf(b.getX()))
                            .replace("%y%",String.valueOf(b.getY()))
                            .replace("%z%",String.valueOf(b.getZ())));
                }
            }
        }
    }

}
