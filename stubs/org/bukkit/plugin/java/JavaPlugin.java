package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's JavaPlugin and its loader: the class that plugin.yml names as main, its commands and its config.yml in plugins/<name>/.
public abstract class JavaPlugin {
	private Map<String, Object> description;
	private File configFile;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public static JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(resource("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		return plugin;
	}

	private static InputStream resource(String name) {
		return JavaPlugin.class.getClassLoader().getResourceAsStream(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	// only the commands that plugin.yml declares
	public Command getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = resource("config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException x) {
				throw new UncheckedIOException(x);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(configFile, resource("config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		// A failed write throws here, whereas Bukkit's saveConfig logs the error and goes on.
		getConfig().save(configFile);
	}
}
