// Stand-in for the server: an online player. Whatever the player is sent is printed by the server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender, OfflinePlayer {
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	private double health = 20;
	private int foodLevel = 20, fireTicks;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Scoreboard scoreboard;
	public String title, subtitle;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		teleport(location);
		scoreboard = Bukkit.getServer().getScoreboardManager().getMainScoreboard();
	}

	@Override
	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** A granted node, else true for ops. */
	@Override
	public boolean hasPermission(String node) {
		return permissions.contains(node) || op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// No range check here; Bukkit throws IllegalArgumentException for health below 0 or above
		// the maximum health.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/**
	 * Walks from the eyes, 1.62 above the feet, the way the player looks (yaw 0 faces +z, -90 faces
	 * +x, pitch 90 looks down) to the first block that is not air, or null within the distance.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// Bukkit instead caps the distance at 120 blocks and, when nothing solid is in reach,
		// gives the last block checked rather than null.
		Location l = getLocation();
		double yaw = Math.toRadians(l.getYaw()), pitch = Math.toRadians(l.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		for (double d = 0; d <= maxDistance; d += 0.05) {
			Block b = l.getWorld().getBlockAt((int) Math.floor(l.getX() + dx * d),
					(int) Math.floor(l.getY() + 1.62 + dy * d), (int) Math.floor(l.getZ() + dz * d));
			if (transparent == null ? b.getType() != Material.AIR : !transparent.contains(b.getType())) return b;
		}
		return null;
	}
}
