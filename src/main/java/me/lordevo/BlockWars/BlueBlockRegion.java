/*
 * Holds one block's location together with an int and a byte given at construction, read back
 * through getters.
 */
package me.lordevo.BlockWars;

import org.bukkit.Location;

public class BlueBlockRegion {
	
	Location loc;
	int bm;
	byte bd;
	
	public BlueBlockRegion(Location loc, int bm, byte bd){
		this.loc = loc;
		this.bm = bm;
		this.bd = bd;
	}
	
	public byte getBd(){
		return bd;
	}
	
	public Location getLoc(){
		return loc;
	}
	
	public int getM(){
		return bm;
	}

}
