package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Stand-in for Bukkit's PlayerInteractEvent: a player clicks a block; a cancelled click does nothing in the world.
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Block clicked;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Block clicked) {
		this.player = player;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getClickedBlock() {
		return clicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
