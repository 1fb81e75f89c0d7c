package com.raltador.Deliverychest;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the bStats Metrics class the plug-in carried: bStats' server can't be reached here, so it sends nothing.
public class Metrics {
	public Metrics(JavaPlugin plugin) {
	}
}
