package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

// Stand-in for Bukkit's PlayerInventory: 36 slots; items go into empty ones, split at the stack size, and what does not fit is returned.
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public int firstEmpty() {
		return Arrays.asList(contents).indexOf(null);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int amount = item.getAmount();
		int max = item.getType().getMaxStackSize();
		// Unlike Bukkit, partial stacks are never topped up.
		for (int slot = firstEmpty(); amount > 0 && slot != -1; slot = firstEmpty()) {
			contents[slot] = new ItemStack(item.getType(), Math.min(amount, max));
			amount = amount - max;
		}
		if (amount > 0) {
			left.put(0, new ItemStack(item.getType(), amount));
		}
		return left;
	}

	public ItemStack[] getContents() {
		return contents;
	}
}
