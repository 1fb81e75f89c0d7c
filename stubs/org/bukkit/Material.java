package org.bukkit;

// Stand-in for Bukkit's Material: a few block and item types.
public enum Material {
	AIR, CHEST, STONE, DIAMOND, IRON_INGOT, GOLD_INGOT, DIAMOND_SWORD;

	public int getMaxStackSize() {
		return this == DIAMOND_SWORD ? 1 : 64;
	}

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
