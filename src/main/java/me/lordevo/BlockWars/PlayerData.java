/*
 * Holds one arena player's name, team, stored inventory and armor arrays, location and game mode.
 * The team is the only field with a setter, and the arrays are kept as given rather than copied.
 */
package me.lordevo.BlockWars;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class PlayerData {
	public String player;
	public ItemStack[] inventory;
	public ItemStack[] armorcontents;
	public Location loc;
	public Arena.Team t;
	public GameMode gm; 
	public PlayerData(String p, Arena.Team t, ItemStack[] inv, ItemStack[] ac, Location l, GameMode gm){
		this.t = t;
		this.inventory = inv;
		this.armorcontents = ac;
		this.loc = l;
		this.player = p;
		this.gm = gm;
	}
	public Arena.Team getT() {
		return t;
	}
	public void setT(Arena.Team t) {
		this.t = t;
	}
	public String getPlayer() {
		return player;
	}
	public ItemStack[] getInventory() {
		return inventory;
	}
	public ItemStack[] getArmorcontents() {
		return armorcontents;
	}
	public Location getLoc() {
		return loc;
	}
	public GameMode getGm() {
		return gm;
	} 
}
