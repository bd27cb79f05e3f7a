package me.lordevo.BlockWars;

import org.bukkit.Location;

/**
 * The two corners of the blue pile. Either can be replaced, and neither is checked for null.
 */
public class BluePoints {
	private Location l1;
	private Location l2;
	public BluePoints(Location l1, Location l2){
		this.l1 = l1;
		this.l2 = l2;
	}
	public Location getL1(){
		return l1;
	}
	public void setL1(Location l1){
		this.l1 = l1;
	}
	public Location getL2(){
		return l2;
	}
	public void setL2(Location l2){
		this.l2 = l2;
	}
}
