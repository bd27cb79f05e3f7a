/*
 * Ties a sign block to an arena. update writes the prefix, the colored game state, the arena name
 * and the player count onto the four lines. save stores only the sign's world, its x, y and z, and
 * the arena name in a config section.
 */
package me.lordevo.BlockWars;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;

public class SignCreation {
	MessageManager mm = MessageManager.getInstance();
	private Arena arena;
	private Sign sign;
	private Location loc;

	public SignCreation(Location loc, Arena a){
		this.loc = loc;
		this.arena = a;
		// A location whose block is not a sign throws ClassCastException on this cast.
		this.sign = (Sign) loc.getBlock().getState();
	}
	public Arena getArena(){
		return arena;
	}
	public Sign getSign(){
		return sign;
	}
	public Location getLoc(){
		return loc;
	}
	
  public void update() {
	this.sign.setLine(0, ChatColor.translateAlternateColorCodes('&', mm.prefix));
	// A started game shows in bold dark red, and any other state in bold green.
	if(getArena().as == Arena.GameState.Started) {
	  this.sign.setLine(1, ChatColor.translateAlternateColorCodes('&', "&4&l" + this.getArena().as)); } else {
	  this.sign.setLine(1, ChatColor.translateAlternateColorCodes('&', "&a&l" + this.getArena().as));
	  }
		
	sign.setLine(2, getArena().getArena());
	// For example, 3 players with maxplayers 8 shows 3/8.
	sign.setLine(3, getArena().getSize() + "/" + getArena().maxplayers);
	// Line changes on the stored state reach the world only when update is called.
	sign.update();
  }
	public void save(ConfigurationSection sec) {
	  
		sec.set("location.world", this.loc.getWorld().getName());
		sec.set("location.x", this.loc.getX());
		sec.set("location.y", this.loc.getY());
		sec.set("location.z", this.loc.getZ());
		sec.set("arena", this.arena.getArena());
		
		
	}
}
