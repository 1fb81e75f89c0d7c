package org.bukkit;

// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, printed as their § codes.
public enum ChatColor {
	RED('c'), DARK_GREEN('2');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
