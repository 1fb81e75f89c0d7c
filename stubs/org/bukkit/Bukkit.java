package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.raltador.Minestore.devapi.Executeactionsevent;

// Stand-in for Bukkit's static API and for the Minecraft server behind it: one world, one op player facing a chest,
// the plug-in of plugin.yml enabled, and typed lines turned into the player's commands, looks and clicks and Minestore's deliveries.
public class Bukkit {
	private static World world;
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;
	public static Player player;

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit has no start; this one rebuilds world, player, listeners and plug-in on every call,
	 * so a second call reloads config.yml from disk.
	 */
	public static JavaPlugin start() throws ReflectiveOperationException {
		world = new World("world");
		world.getBlockAt(0, 65, 3).setType(Material.CHEST);
		player = new Player("Steve", true, world, 0.5, 65.5, 0.5);
		pluginManager = new PluginManager();
		plugin = JavaPlugin.load();
		plugin.onEnable();
		return plugin;
	}

	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			// The executor's result is dropped here, whereas Bukkit sends plugin.yml's usage text
			// when an executor returns false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void type(String line) {
		if (line.startsWith("/")) {
			dispatch(player, line.substring(1));
			return;
		}
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "look":
			player.look(numbers(words));
			break;
		case "click":
			double[] at = numbers(words);
			pluginManager.callEvent(new PlayerInteractEvent(player, world.getBlockAt((int) at[0], (int) at[1], (int) at[2])));
			break;
		case "buy":
			Executeactionsevent purchase = new Executeactionsevent(player, new ArrayList<>(Arrays.asList(words).subList(1, words.length)));
			pluginManager.callEvent(purchase);
			System.out.println("Minestore executes: " + purchase.getactions(null));
			break;
		case "inv":
			List<ItemStack> items = new ArrayList<>(Arrays.asList(player.getInventory().getContents()));
			items.removeIf(item -> item == null);
			System.out.println("Inventory: " + items);
			break;
		default:
			System.out.println("Type /<command> [args], look <dx> <dy> <dz>, click <x> <y> <z>, buy <action>..., or inv");
		}
	}

	private static double[] numbers(String[] words) {
		double[] numbers = new double[3];
		for (int i = 0; i < 3; i++) {
			numbers[i] = Double.parseDouble(words[i + 1]);
		}
		return numbers;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			type(in.nextLine());
		}
		plugin.onDisable();
	}
}
