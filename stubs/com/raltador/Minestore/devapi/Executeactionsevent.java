package com.raltador.Minestore.devapi;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Stand-in for MCG Minestore's event: the actions of one purchase that Minestore is about to execute for a player.
// The developer key is passed through: Minestore's own check of it is not rebuilt.
public class Executeactionsevent extends Event {
	private final Player player;
	private List<String> actions;
	private String pluginid;

	public Executeactionsevent(Player player, List<String> actions) {
		this.player = player;
		this.actions = actions;
	}

	public void setpluginid(String pluginid, String key) {
		this.pluginid = pluginid;
	}

	public List<String> getactions(String key) {
		return actions;
	}

	public void setactions(List<String> actions, String key) {
		this.actions = actions;
	}

	public Player getplayer(String key) {
		return player;
	}

	public void sendmessage(String message, String key) {
		player.sendMessage(message);
	}
}
