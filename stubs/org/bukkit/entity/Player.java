package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

// Stand-in for Bukkit's Player: a name, op or not, eyes at a point of a world looking one way, an inventory; messages are printed.
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final World world;
	private final double[] eye;
	private final double[] facing = new double[3];
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, World world, double... eye) {
		this.name = name;
		this.op = op;
		this.world = world;
		this.eye = eye;
		look(0, 0, 1);
	}

	public void look(double... way) {
		double length = Math.sqrt(way[0] * way[0] + way[1] * way[1] + way[2] * way[2]);
		for (int i = 0; i < 3; i++) {
			facing[i] = way[i] / length;
		}
	}

	// Bukkit's id for a player in offline mode
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	// an op holds every permission, any other player none
	public boolean hasPermission(String permission) {
		// In Bukkit, a non-op still holds permissions declared with default true.
		return op;
	}

	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Block block = null;
		int[] at = new int[3];
		for (double step = 0; step <= maxDistance; step += 0.05) {
			for (int i = 0; i < 3; i++) {
				at[i] = (int) Math.floor(eye[i] + facing[i] * step);
			}
			block = world.getBlockAt(at[0], at[1], at[2]);
			if (transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType())) {
				return block;
			}
		}
		return block;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
