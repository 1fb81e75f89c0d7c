package org.bukkit.inventory;

import java.util.Arrays;

// Stand-in for Bukkit's PlayerInventory: 36 slots, each item added into an empty one.
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public int firstEmpty() {
		return Arrays.asList(contents).indexOf(null);
	}

	public void addItem(ItemStack item) {
		int slot = firstEmpty();
		if (slot != -1) {
			contents[slot] = item;
		}
	}

	public ItemStack[] getContents() {
		return contents;
	}
}
