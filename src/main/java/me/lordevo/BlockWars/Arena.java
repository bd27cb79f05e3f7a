/*
 * Keeps one arena's settings, read from its config section, and its players, each with what they
 * had before joining. addPlayer puts each player on a team and calls start once the count reaches
 * maxplayers. start snapshots every block of both piles, resets the shared scores and sends
 * players to their team spawns. Stop undoes this: it hands each player back their saved inventory,
 * armour, location and game mode, writes the snapshot back into the world and returns the state to
 * Wainting. The pile checks and onBlockBreak share one box walk, blocks, which goes lowest y
 * first.
 */
package me.lordevo.BlockWars;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Score;

/**
 * One arena loaded from Arenas.<name> in arenas.yml. The game starts when it holds maxplayers
 * players, and a team wins once its own pile has no air left.
 */
public class Arena {
	/**
	 * Wainting is the state both before start and after Stop; the listeners allow damage and
	 * shooting only in Started.
	 */
	public enum GameState { Wainting, Started }
	/**
	 * nobody is passed to Stop(Team) to end a game without a winner title.
	 */
	public enum Team { blue, red, nobody }

	ConfigManager cm = ConfigManager.getInstance();
	MessageManager mm = MessageManager.getInstance();

	private String name;
	/**
	 * One entry per joined player, in join order; entries are matched by player name, not by
	 * Player object.
	 */
	private ArrayList<PlayerData> pd = new ArrayList<PlayerData>();
	/**
	 * Snapshots taken by start and written back by Stop; empty while waiting.
	 */
	private ArrayList<BlueBlockRegion> blueblocks = new ArrayList<BlueBlockRegion>();
	private ArrayList<RedBlockRegion> redblocks = new ArrayList<RedBlockRegion>();

	/**
	 * Read directly by the event listeners to decide what players may do.
	 */
	public GameState as = GameState.Wainting;
	public int maxplayers;
	public boolean enabelingguns;
	public Location bluespawn, redspawn, lobby, blueblock1, blueblock2, redblock1, redblock2;

	/**
	 * Runs before Main.instance is set, so it must not use Main.getInstance().
	 */
	public Arena(String name){
		this.name = name;
		// The section Arenas.<name> must exist, since s is used without a check.
		ConfigurationSection s = cm.getArenas().getConfigurationSection("Arenas." + name);
		bluespawn = Main.loadLocation(s.getConfigurationSection("bluespawn"));
		redspawn = Main.loadLocation(s.getConfigurationSection("redspawn"));
		lobby = Main.loadLocation(s.getConfigurationSection("lobby"));
		blueblock1 = Main.loadLocation(s.getConfigurationSection("blockdystroyregion.blue.l1"));
		blueblock2 = Main.loadLocation(s.getConfigurationSection("blockdystroyregion.blue.l2"));
		redblock1 = Main.loadLocation(s.getConfigurationSection("blockdystroyregion.red.l1"));
		redblock2 = Main.loadLocation(s.getConfigurationSection("blockdystroyregion.red.l2"));
		// getInt gives 0 when MaxPlayers is absent; then the size check in addPlayer never
		// matches, because the size is at least 1 after any join.
		maxplayers = s.getInt("MaxPlayers");
		enabelingguns = s.getBoolean("enabelingguns");
	}

	public String getArena(){
		return name;
	}

	public ArrayList<PlayerData> getPd(){
		return pd;
	}

	public int getSize(){
		return pd.size();
	}

	/**
	 * Linear search by name; null for a player not in this arena, which containPlayer relies on.
	 */
	public PlayerData getData(Player p){
		for(PlayerData d : pd){
			if(d.getPlayer().equals(p.getName())) return d;
		}
		return null;
	}

	public boolean containPlayer(Player p){
		return getData(p) != null;
	}

	/**
	 * Precondition: the player is in this arena, because getData gives null otherwise.
	 */
	public Team getTeam(Player p){
		return getData(p).getT();
	}

	/**
	 * Puts the player on the smaller team, blue on a tie, and keeps what is given back on leaving.
	 */
	public void addPlayer(Player p){
		// Counts blue players, and red is the rest. Example: with 2 blue and 1 red, 2 <= 1 is
		// false, so the new player goes red; with 1 blue and 1 red, the tie goes blue.
		int blue = 0;
		for(PlayerData d : pd){
			if(d.getT() == Team.blue) blue++;
		}
		// Saves inventory, armour, location and game mode before the clearing below; removePlayer
		// hands these back.
		pd.add(new PlayerData(p.getName(), blue <= pd.size() - blue ? Team.blue : Team.red, p.getInventory().getContents(), p.getInventory().getArmorContents(), p.getLocation(), p.getGameMode()));
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
		p.setGameMode(GameMode.SURVIVAL);
		p.teleport(lobby);
		ArenaManager.getChatrooms().put(p.getName(), name);
		// start runs on exactly the join that brings the count to maxplayers.
		if(pd.size() == maxplayers) {
			start();
		}
	}

	/**
	 * Records both piles so Stop can put them back, then sends every player to the team's spawn.
	 */
	private void start(){
		// Stores the location, numeric material id and data of each pile block, so Stop can put
		// back whatever players change.
		for(Block b : blocks(blueblock1, blueblock2)) blueblocks.add(new BlueBlockRegion(b.getLocation(), b.getType().getId(), b.getData()));
		for(Block b : blocks(redblock1, redblock2)) redblocks.add(new RedBlockRegion(b.getLocation(), b.getType().getId(), b.getData()));
		// The blue and red scores are fields on the main instance, reset to 0 at each start.
		Main.getInstance().blue.setScore(0);
		Main.getInstance().red.setScore(0);
		for(PlayerData d : pd){
			Player p = player(d);
			p.setScoreboard(Main.getInstance().board);
			p.teleport(d.getT() == Team.blue ? bluespawn : redspawn);
			mm.Title(p, team(d.getT()), "", 20, 60, 20);
		}
		as = GameState.Started;
	}

	public void removePlayer(Player p){
		// Precondition: p is in this arena. The saved state is given back before the entry leaves
		// pd.
		PlayerData d = getData(p);
		p.getInventory().setContents(d.getInventory());
		p.getInventory().setArmorContents(d.getArmorcontents());
		p.teleport(d.getLoc());
		p.setGameMode(d.getGm());
		p.setScoreboard(Main.getInstance().empty);
		pd.remove(d);
		ArenaManager.getChatrooms().remove(p.getName());
	}

	public boolean inBlueBlock(Location loc){
		return in(loc, blueblock1, blueblock2);
	}

	public boolean inRedBlock(Location loc){
		return in(loc, redblock1, redblock2);
	}

	/**
	 * The lowest air block between the corners, or null when the pile is full.
	 */
	public Block onBlockBreak(Team team, Location corner1, Location corner2){
		// Because blocks goes lowest y first, the first AIR found is the lowest gap. Example: pile
		// 10..11 64..65 0 with wool at y 64 gives 10 65 0.
		for(Block b : blocks(corner1, corner2)){
			if(b.getType() == Material.AIR) return b;
		}
		return null;
	}

	/**
	 * A death scores one point for the other team.
	 */
	public void onDeath(Team team){
		// team is the dead player's team, and the point goes to the other team, so a blue death
		// raises red by one.
		Score s = team == Team.blue ? Main.getInstance().red : Main.getInstance().blue;
		s.setScore(s.getScore() + 1);
	}

	public void broadcastPlayers(String msg){
		for(PlayerData d : pd){
			mm.basicMessage(player(d), msg);
		}
	}

	public void Stop(Team team){
		if(team != Team.nobody){
			for(PlayerData d : pd){
				mm.Title(player(d), team(team), "won the game", 20, 60, 20);
			}
		}
		Stop();
	}

	/**
	 * Sends every player back and puts both piles back as recorded at the start.
	 */
	public void Stop(){
		// Loops over a copy because removePlayer removes from pd; looping over pd itself would
		// throw ConcurrentModificationException.
		for(PlayerData d : new ArrayList<PlayerData>(pd)){
			removePlayer(player(d));
		}
		// Sets the type first, then the data; Material.getMaterial maps the stored id back to a
		// material.
		for(BlueBlockRegion r : blueblocks){
			r.getLoc().getBlock().setType(Material.getMaterial(r.getM()));
			r.getLoc().getBlock().setData(r.getBd());
		}
		for(RedBlockRegion r : redblocks){
			r.getLoc().getBlock().setType(Material.getMaterial(r.getM()));
			r.getLoc().getBlock().setData(r.getBd());
		}
		// Clearing lets the next start take fresh snapshots, so a later Stop writes nothing old
		// back.
		blueblocks.clear();
		redblocks.clear();
		as = GameState.Wainting;
	}

	/**
	 * Looks the player up on the server by the stored name; Bukkit gives null when that player is
	 * not online.
	 */
	private Player player(PlayerData d){
		return Bukkit.getServer().getPlayer(d.getPlayer());
	}

	private String team(Team t){
		// Any team but blue, nobody included, gets red; Team.red gives the red colour code
		// followed by "Team red".
		return (t == Team.blue ? ChatColor.BLUE : ChatColor.RED) + "Team " + t;
	}

	/**
	 * Every block between the corners, lowest y first.
	 */
	private ArrayList<Block> blocks(Location l1, Location l2){
		ArrayList<Block> list = new ArrayList<Block>();
		// Loops y outermost, then x, then z, each from the smaller corner to the larger, so the
		// corner order does not matter. Blocks come from l1's world. Example: 10 64 0 and 11 65 0
		// give 10 64 0, 11 64 0, 10 65 0, 11 65 0.
		for(int y = Math.min(l1.getBlockY(), l2.getBlockY()); y <= Math.max(l1.getBlockY(), l2.getBlockY()); y++){
			for(int x = Math.min(l1.getBlockX(), l2.getBlockX()); x <= Math.max(l1.getBlockX(), l2.getBlockX()); x++){
				for(int z = Math.min(l1.getBlockZ(), l2.getBlockZ()); z <= Math.max(l1.getBlockZ(), l2.getBlockZ()); z++){
					list.add(l1.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return list;
	}

	private boolean in(Location loc, Location l1, Location l2){
		// Worlds are compared by name, then each coordinate must lie inside the corners, bounds
		// included; l2's world is not compared.
		return loc.getWorld().getName().equals(l1.getWorld().getName())
				&& between(loc.getBlockX(), l1.getBlockX(), l2.getBlockX())
				&& between(loc.getBlockY(), l1.getBlockY(), l2.getBlockY())
				&& between(loc.getBlockZ(), l1.getBlockZ(), l2.getBlockZ());
	}

	private boolean between(int v, int a, int b){
		// Order-free and inclusive: between(5, 7, 3) is true since 3 <= 5 <= 7.
		return v >= Math.min(a, b) && v <= Math.max(a, b);
	}
}
