/*
 * Keeps the server's list of arenas, plus static string-keyed maps holding selection points, blue
 * and red points, spawn locations and chat rooms. setup rebuilds the list from the Arenas section
 * of arenas.yml, setupArena appends one named arena, and disableArenas stops every arena and then
 * empties the list. Lookups scan the list in order and return the first match or null, so they
 * find nothing until setup or setupArena has filled it.
 */
package me.lordevo.BlockWars;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ArenaManager {
	/**
	 * Shared instance reached through getInstance; the maps below are static, so every
	 * ArenaManager object sees the same ones.
	 */
	public static ArenaManager instance = new ArenaManager();
	
	public static ArenaManager getInstance()
	{
		return instance;
	}
	private static HashMap<String, BluePoints> bp = new HashMap<String, BluePoints>();
	private static HashMap<String, RedPoints> rp = new HashMap<String, RedPoints>();
	private static HashMap<String, SelectionPoints> sp = new HashMap<String, SelectionPoints>();
	private static HashMap<String, SpawnLocations> spawnlocations = new HashMap<String, SpawnLocations>();
	private static HashMap<String, String> chatrooms = new HashMap<String, String>();
	
	public ArrayList<Arena> a = new ArrayList<Arena>();
	
	MessageManager mm = MessageManager.getInstance();
	ConfigManager cm = ConfigManager.getInstance();
	
	public void setup(){
		// Clearing first lets setup run again without duplicate entries; getKeys(false) yields
		// only direct children, so a key Arenas.alpha gives one Arena named alpha.
		a.clear();
		
		if(ConfigManager.getInstance().getArenas().getConfigurationSection("Arenas") != null){
			for(String arenas : ConfigManager.getInstance().getArenas().getConfigurationSection("Arenas").getKeys(false)){
				Arena arena = new Arena(arenas);
				a.add(arena);
			}
			System.out.println("All the arenas are been added to the arrayList.");
		}
		else
		{
			System.out.println("cound not make a arraylist.");
		}
	}
	
	public void setupArena(Player p, String name){
		if(ConfigManager.getInstance().getArenas().getConfigurationSection("Arenas")!= null){
			// A name already in the list is ignored, so calling this twice for the same name adds
			// one arena.
			if (getArena(name) != null) return;
			Arena arena = new Arena(name);
			a.add(arena);
			arena.as = Arena.GameState.Wainting;
			System.out.println("Arena "+ name +" has been added to the arrayList.");
		}
		else
		{
			System.out.println("cound not make a arraylist.");
		}
	}
	
	public void disableArenas(){
		for(Arena arena : a){
			// A started game ends with no winning team; any other arena first tells each of its
			// players to rejoin, then stops.
			if(arena.as == Arena.GameState.Started)
			{
				arena.Stop(Arena.Team.nobody);
			}
			else
			{
				for(PlayerData pd : arena.getPd())
				{
					Player player = Bukkit.getServer().getPlayer(pd.getPlayer());
						mm.basicMessage(player, cm.getConfig().getString("Messages.ArenaManager.trytorejoinonreload"));
				}
				arena.Stop();
			}
		}
		// Emptied only after every arena has been stopped, so getArena and getPlayer return null
		// afterwards.
		a.clear();
	}
	
	public Arena getArena(String name) {
		for(Arena arena : a) {
			if(arena.getArena().equals(name)) return arena;
		}
		return null;		
	}
	
	public Arena getPlayer(Player p) {
		for(Arena arena : a) {
			if(arena.containPlayer(p)) return arena;
		}
		return null;
	}
	
	public ArrayList<Arena> getA()
	{
		return a;
	}

	public static HashMap<String, SelectionPoints> getSp() {
		return sp;
	}

	public static void setSp(HashMap<String, SelectionPoints> sp) {
		ArenaManager.sp = sp;
	}

	public static HashMap<String, RedPoints> getRp() {
		return rp;
	}

	public static void setRp(HashMap<String, RedPoints> rp) {
		ArenaManager.rp = rp;
	}

	public static HashMap<String, BluePoints> getBp() {
		return bp;
	}

	public static void setBp(HashMap<String, BluePoints> bp) {
		ArenaManager.bp = bp;
	}

	public static HashMap<String, SpawnLocations> getSpawnLocations() {
		return spawnlocations;
	}

	public static HashMap<String, String> getChatrooms() {
		return chatrooms;
	}
	
}
