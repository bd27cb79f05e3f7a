/*
 * Holds a location together with an int and a byte given to the constructor, read back through
 * getLoc, getM and getBd; nothing changes them afterwards.
 */
package me.lordevo.BlockWars;

import org.bukkit.Location;

public class RedBlockRegion {
	Location loc;
	int bm;
	byte bd;
	public RedBlockRegion(Location loc, int m, byte data){
		this.loc = loc;	
		this.bm = m;		
		this.bd = data;
	}
	public byte getBd() {
		return this.bd;
	}
	public Location getLoc(){
		return loc;
	}
	public int getM(){
		return bm;
	}
}
