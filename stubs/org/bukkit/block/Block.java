package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

// Stand-in for Bukkit's Block: a block of a world, air until a type is set.
public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return location.getWorld().blocks.getOrDefault(location, Material.AIR);
	}

	public void setType(Material type) {
		location.getWorld().blocks.put(location, type);
	}
}
