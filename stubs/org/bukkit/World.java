package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

// Stand-in for Bukkit's World: a name and the types of the blocks placed in it.
public class World {
	private final String name;
	public final Map<Location, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(new Location(this, x, y, z));
	}
}
