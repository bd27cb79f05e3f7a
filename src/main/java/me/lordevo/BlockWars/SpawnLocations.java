/*
 * Mutable holder of a blue spawn, a red spawn and a lobby spawn; each getter and setter works on
 * the reference it is given.
 */
package me.lordevo.BlockWars;

import org.bukkit.Location;

public class SpawnLocations {
	private Location bluespawn;
	private Location redspawn;
	private Location lobbyspawn;
	public SpawnLocations(Location bluespawn, Location redspawn, Location lobbyspawn){
		this.bluespawn = bluespawn;
		this.redspawn = redspawn;
		this.lobbyspawn = lobbyspawn;
	}
	public Location getBluespawn(){
		return bluespawn;
	}
	public void setBluespawn(Location bluespawn){
		this.bluespawn = bluespawn;
	}
	public Location getRedspawn(){
		return redspawn;
	}
	public void setRedspawn(Location redspawn){
		this.redspawn = redspawn;
	}
	public Location getLobbyspawn(){
		return lobbyspawn;
	}
	public void setLobbyspawn(Location lobbyspawn){
		this.lobbyspawn = lobbyspawn;
	}
}
