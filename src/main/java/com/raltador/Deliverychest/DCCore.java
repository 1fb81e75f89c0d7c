/*
 * Plugin entry point. On enable it starts Metrics, binds the deliverychest command, writes the
 * default config and saves it with defaults copied in, then registers the interaction and
 * store-event listener.
 */
package com.raltador.Deliverychest;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DCCore extends JavaPlugin {
	
	private Logger log = Logger.getLogger("Minecraft");
	
	public void onEnable() {
		log.info("Starting Metrics");
		new Metrics(this);
		log.info("Starting Delivery system");
		addcommand();
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
		log.info("Hooking into MCG Minestore");
		evlisteners();
		log.info("Now listening to events");
	}
	 
	public void onDisable() {
		log.info("Shutting down Deliverychest");
	}
 	 
	public void addcommand() {
		// getCommand returns null for a command not declared in plugin.yml.
		getCommand("deliverychest").setExecutor(new dccommand(this));
    }
	
	public void evlisteners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new actionlistener(this), this);
	}
	
}
