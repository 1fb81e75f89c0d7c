/*
 * Drives the plug-in end to end through the stubbed server: each test starts from a deleted
 * config.yml and a fresh world whose chest at 0 65 3 lies straight ahead of the op player, and
 * reads players' messages from System.out. Commands, purchases and clicks go straight in, and a
 * second Bukkit.start() shows what reached disk.
 */
package com.raltador.Deliverychest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

import com.raltador.Minestore.devapi.Executeactionsevent;

public class DeliveryChestTest {
	private static final File CONFIG = new File("plugins/DeliveryChest/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private JavaPlugin plugin;
	private Player player;

	@Before
	public void start() throws ReflectiveOperationException {
		// Deleted first so enabling writes the default file afresh and nothing an earlier test
		// saved is read back.
		CONFIG.delete();
		plugin = Bukkit.start();
		player = Bukkit.player;
		// Swapped in after start, so said() sees only the test's own steps.
		System.setOut(new PrintStream(out, true));
	}

	/**
	 * Returns what was printed since the last call and clears it, so each check sees only newer
	 * messages.
	 */
	private String said() {
		String text = out.toString();
		out.reset();
		return text;
	}

	private List<String> container() {
		return plugin.getConfig().getStringList("container." + player.getUniqueId());
	}

	private boolean click(int x, int y, int z) {
		PlayerInteractEvent click = new PlayerInteractEvent(player, Bukkit.getWorld("world").getBlockAt(x, y, z));
		Bukkit.getPluginManager().callEvent(click);
		return click.isCancelled();
	}

	/**
	 * Each stone fills one of the 36 slots, leaving 36 - stones free for a pickup.
	 */
	private void buyAndFill(String action, int stones) {
		Bukkit.type("/deliverychest setlocation");
		Bukkit.type("buy " + action);
		for (int i = 0; i < stones; i++) {
			player.getInventory().addItem(new ItemStack(Material.STONE, 1));
		}
	}

	@Test
	public void enablingWritesConfigAndRegistersCommandAndListener() throws IOException {
		// Reads the file itself, so only a config.yml that enabling wrote to disk passes.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("devkey"));
		assertTrue(plugin.getCommand("deliverychest").getExecutor() instanceof dccommand);
		assertTrue(Bukkit.getPluginManager().listeners.get(0) instanceof actionlistener);
	}

	@Test
	public void setlocationSavesTheChestLookedAt() throws ReflectiveOperationException {
		Bukkit.type("/deliverychest setlocation");
		assertTrue(said().contains("Location set its now a shop chest!"));
		// A new plug-in loads config.yml from disk, proving the location was saved and not only
		// set in memory.
		FileConfiguration config = Bukkit.start().getConfig();
		assertEquals(Arrays.asList("world", "0", "65", "3"), Arrays.asList(config.getString("chestlocation.world"),
				config.getString("chestlocation.x"), config.getString("chestlocation.y"), config.getString("chestlocation.z")));
	}

	@Test
	public void setlocationRefusesAndSavesNothing() throws ReflectiveOperationException {
		Bukkit.dispatch(message -> System.out.println(message), "deliverychest setlocation");
		assertTrue(said().contains("Cannot use this outside of the game."));
		Bukkit.dispatch(player, "deliverychest");
		assertTrue(said().contains("Wrong number of arguments!"));
		Bukkit.dispatch(new Player("Alex", false, Bukkit.getWorld("world"), 0.5, 65.5, 0.5), "deliverychest setlocation");
		assertTrue(said().contains("you do not have the permission"));
		Bukkit.dispatch(player, "deliverychest set");
		assertTrue(said().contains("Wrong arguments!"));
		// Stone east of the eye, with the player turned to +x, puts a non-chest block in view.
		Bukkit.getWorld("world").getBlockAt(1, 65, 0).setType(Material.STONE);
		player.look(1, 0, 0);
		Bukkit.dispatch(player, "deliverychest setlocation");
		assertTrue(said().contains("Thats not a chest"));
		assertFalse(Bukkit.start().getConfig().isSet("chestlocation"));
	}

	@Test
	public void purchaseItemsGoToTheContainer() {
		Executeactionsevent purchase = new Executeactionsevent(player, new ArrayList<>(Arrays.asList("I:DIAMOND-70", "C:say_thanks")));
		Bukkit.getPluginManager().callEvent(purchase);
		// The item action is taken out, and the command action stays for Minestore to run.
		assertEquals(Arrays.asList("C:say_thanks"), purchase.getactions(null));
		assertTrue(said().contains("Items can be picked up at the delivery chest!"));
		Bukkit.type("buy I:STONE-1");
		assertEquals(Arrays.asList("I:DIAMOND-70", "I:STONE-1"), container());
	}

	@Test
	public void pickupAtTheChestFillsTheInventory() {
		buyAndFill("I:DIAMOND-70", 0);
		assertTrue(click(0, 65, 3));
		ItemStack[] items = player.getInventory().getContents();
		// 70 diamonds split at the stack size of 64: 64 and 6 in two slots.
		assertEquals("[DIAMOND x 64, DIAMOND x 6, null]", Arrays.toString(Arrays.copyOf(items, 3)));
		assertEquals(Arrays.asList(), container());
	}

	@Test
	public void pickupWithFullInventoryKeepsTheRest() {
		// 35 stones leave one slot, so 64 diamonds fit and 70 - 64 = 6 stay stored.
		buyAndFill("I:DIAMOND-70", 35);
		said();
		click(0, 65, 3);
		assertEquals(Arrays.asList("I:DIAMOND-6"), container());
		assertTrue(said().contains("inventory is full"));
	}

	@Test
	public void pickupKeepsTheSwordsThatDoNotFit() {
		// Swords stack to 1 and 34 stones leave two slots, so 2 of 66 fit and 64 stay.
		buyAndFill("I:DIAMOND_SWORD-66", 34);
		click(0, 65, 3);
		assertEquals(Arrays.asList("I:DIAMOND_SWORD-64"), container());
		// Emptying the last slot in the returned array frees one place for the next pickup.
		player.getInventory().getContents()[34] = null;
		click(0, 65, 3);
		assertEquals(Arrays.asList("I:DIAMOND_SWORD-63"), container());
	}

	@Test
	public void clickWithNothingStoredOrOnAnotherBlock() {
		Bukkit.type("/deliverychest setlocation");
		said();
		assertFalse(click(0, 64, 3));
		assertEquals("", said());
		assertTrue(click(0, 65, 3));
		assertTrue(said().contains("You have nothing to pickup"));
	}
}
