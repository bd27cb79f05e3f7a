// Stand-in for the server: one block of a world, with its type, data and sign lines.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;
	String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	/** A new type starts with data 0 and, unless it is a sign, no lines. */
	public void setType(Material type) {
		this.type = type;
		this.data = 0;
		lines = new String[] { "", "", "", "" };
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public BlockState getState() {
		return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}

	public Collection<ItemStack> getDrops() {
		Collection<ItemStack> drops = new ArrayList<ItemStack>();
		if (type != Material.AIR) drops.add(new ItemStack(type, 1, data));
		return drops;
	}
}
