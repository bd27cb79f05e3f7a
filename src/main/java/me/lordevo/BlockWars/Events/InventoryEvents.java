/*
 * Gives kits from a menu. Interacting while holding a compass in an arena opens the menu through
 * Main.createinv. A click in the inventory named by Main.getInvName is cancelled and matched
 * against each kit's selector name in the kits config. On a match the player's inventory is
 * cleared, and each configured item is built from its id, amount, name, lore, optional potion
 * settings and enchantments. All built items are then added and the menu is closed. Missing or bad
 * optional settings are swallowed by empty catch blocks, so the item is still given without them.
 */
package me.lordevo.BlockWars.Events;

import java.util.ArrayList;
import java.util.List;

import me.lordevo.BlockWars.Arena;
import me.lordevo.BlockWars.ArenaManager;
import me.lordevo.BlockWars.ConfigManager;
import me.lordevo.BlockWars.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class InventoryEvents implements Listener {
	
	ConfigManager cm = ConfigManager.getInstance();
	ArrayList<ItemStack> items = new ArrayList<ItemStack>();
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		 if(a != null){
			 // Clicks in any other inventory are left untouched; only the kit menu is handled
			 // here.
			 if(!e.getInventory().getName().equalsIgnoreCase(Main.getInstance().getInvName())) {
				 return;
			 }
			 // No item is taken out of or put into the kit menu.
			 e.setCancelled(true);
		 if(e.getCurrentItem() == null || e.getCurrentItem().getType() == null) {
			 return;
		 } 
		 if(e.getCurrentItem().getType() == Material.AIR) {
			 return;
		 }
		 ArrayList<ItemStack> kititems = new ArrayList<ItemStack>();
		 for (String name : cm.getKits().getConfigurationSection("kits").getKeys(false)) {
			 // A kit is chosen when its selector name, after & color codes are translated, equals
			 // the clicked item's display name exactly.
			 if(!ChatColor.translateAlternateColorCodes('&', cm.getKits().getString("kits." + name + ".selector.name")).equals(e.getCurrentItem().getItemMeta().getDisplayName())){
			 	continue;
			 }
			 // Only a click on a kit clears the inventory, so other items leave it as it is.
			 p.getInventory().clear();
			 for (String items : cm.getKits().getConfigurationSection("kits." + name + ".items").getKeys(false)) {
				 boolean potion = cm.getKits().getBoolean("kits." + name + ".items." + items + ".potion");
				 // Items are built from a numeric id and from the amount stored under the key
				 // spelled ammount.
				 ItemStack item = new ItemStack(cm.getKits().getInt("kits." + name + ".items." + items + ".id"), cm.getKits().getInt("kits." + name + ".items." + items + ".ammount"));
				 ItemMeta itemm = item.getItemMeta();
				 // A missing name or lore only skips that part, and the item keeps its default
				 // meta.
				 try {
					 itemm.setDisplayName(ChatColor.translateAlternateColorCodes('&', cm.getKits().getString("kits." + name + ".items." + items + ".name")));
				 } catch(Exception ex){};
				 try{
						List<String> lore = new ArrayList<String>();
					 for(String lorea : cm.getKits().getStringList("kits." + name + ".items." + items + ".lore")){
							 lore.add(org.bukkit.ChatColor.translateAlternateColorCodes('&', lorea));
					 }
					 itemm.setLore(lore);
				 } catch(Exception e1){}
				 if(potion){
					 // When the id is not a potion, that item is left out of the kit.
					 if(item.getType() != Material.POTION){
						 continue;
					 }
						String potionType = cm.getKits().getString("kits." + name + ".items." + items + ".potionType");
						String potionTier = cm.getKits().getString("kits." + name + ".items." + items + ".potionTier");
						int potionLevel = cm.getKits().getInt("kits." + name + ".items." + items + ".potionLevel");
						boolean potionSplash = cm.getKits().getBoolean("kits." + name + ".items." + items + ".potionSplash");
						// The potion starts with no type, and each setting is tried on its own, so
						// a bad type or tier leaves the other settings in place before apply
						// writes them to the item.
						Potion pot = new Potion(null);
						try{
							pot.setType(PotionType.valueOf(potionType));
						}catch(Exception ex){}
						try{
							pot.setLevel(potionLevel);
						}catch(Exception ex){}
						try{
							pot.setSplash(potionSplash);
						}catch(Exception ex){}
						try{
							Potion.Tier tier = Potion.Tier.valueOf(potionTier);
							pot.setTier(tier);
						}catch(Exception ex){}
						pot.apply(item);
				 }
				 // The name and lore edits on itemm reach the item only here, because getItemMeta
				 // hands out a separate meta object.
				 item.setItemMeta(itemm);
				 try {
					 // enchants is a comma list of id-level pairs, so "16-2,34-3" adds enchantment
					 // id 16 at level 2 and id 34 at level 3. A bad pair stops the loop, but the
					 // pairs before it stay on the item. A missing enchants key is caught the same
					 // way.
					 String[] enchantments = cm.getKits().getString("kits." + name + ".items." + items + ".enchants").split(",");
					 for(int en = 0; en < enchantments.length; en++){
						 String[]  enchantnumber = enchantments[en].split("-");
						 item.addEnchantment(Enchantment.getById(Integer.valueOf(enchantnumber[0])), Integer.valueOf(enchantnumber[1]));
					 }
				 } catch(Exception ex){};
				 kititems.add(item);
			 }
		 }
		 for(ItemStack is : kititems){
			 p.getInventory().addItem(is);
		 }
		 // The menu closes on any non-empty click in it, even when no kit name matched.
		 p.closeInventory();
		 kititems.clear();
		 
		 }	 
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Arena a = ArenaManager.getInstance().getPlayer(p);
		if(a != null){
			// Any interaction while holding a compass opens the menu, whatever the game state or
			// the kind of action.
			if(p.getItemInHand().getType() == Material.COMPASS){
				Main.getInstance().createinv(p);
			}
		}
	}
}
