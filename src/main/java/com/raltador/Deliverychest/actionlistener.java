/*
 * Stores purchased items for each player in the plugin config and hands them out when the player
 * clicks the configured delivery chest. The execute handler takes every "I:" action from an
 * Executeactionsevent and appends it to the config list under "container.<uuid>". The chestlist
 * handler later reads that list back, fills the player's inventory, and saves after each entry so
 * that progress survives a full inventory. Both handlers rely on the chest location that dccommand
 * writes to "chestlocation.*".
 */
package com.raltador.Deliverychest;

import com.raltador.Minestore.devapi.Executeactionsevent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class actionlistener implements Listener {
    private DCCore pl;
    public actionlistener(DCCore plugin) {
        this.pl = plugin;
    }
    @EventHandler
    public void chestlist(PlayerInteractEvent e)
    {
        // All four coordinates must be set before a Location is built, so no click matches until
        // setlocation has run.
        if (pl.getConfig().isSet("chestlocation.world") && pl.getConfig().isSet("chestlocation.x") && pl.getConfig().isSet("chestlocation.y") && pl.getConfig().isSet("chestlocation.z")) {
            // The coordinates are stored as block integers, so they can be compared by equals
            // against the clicked block's location.
            Location loc = new Location(Bukkit.getWorld(pl.getConfig().getString("chestlocation.world")), Integer.parseInt(pl.getConfig().getString("chestlocation.x")), Integer.parseInt(pl.getConfig().getString("chestlocation.y")), Integer.parseInt(pl.getConfig().getString("chestlocation.z")));
            if (e.getClickedBlock() != null && e.getClickedBlock().getLocation().equals(loc)) {
                // The click is cancelled so the delivery chest acts as a pickup point and is not
                // used as a normal chest.
                e.setCancelled(true);
                if (pl.getConfig().isSet("container." + e.getPlayer().getUniqueId().toString())) {
                    List<String> todeliver = pl.getConfig().getStringList("container." + e.getPlayer().getUniqueId().toString());
                    // The index is moved back after each finished entry, so the loop visits
                    // whatever entry now sits at that position, including any leftover inserted
                    // below.
                    for (int i = 0; i<todeliver.size(); i++) {
                        // Entries have the form "I:<material>-<amount>"
                        String[] spl = todeliver.get(i).split(":");
                        String[] item = spl[1].split("-");
                        int amount = Integer.parseInt(item[1]);
                        // Full 64-stacks are handed out while an empty slot remains, and anything
                        // addItem rejects is added back to amount. For example, 150 with room for
                        // everything becomes 86, then 22, and the 22 are added after the loop.
                        while (amount > 64 && e.getPlayer().getInventory().firstEmpty() != -1) {
                            ItemStack res = new ItemStack(Material.getMaterial(item[0]), 64);
                            for (ItemStack left : e.getPlayer().getInventory().addItem(res).values()) {
                                amount = amount + left.getAmount();
                            }
                            amount = amount - 64;
                        }
                        if (e.getPlayer().getInventory().firstEmpty() != -1) {
                            ItemStack res = new ItemStack(Material.getMaterial(item[0]), amount);
                            for (ItemStack left : e.getPlayer().getInventory().addItem(res).values()) {
                                // what does not fit is kept as the next entry
                                todeliver.add(i + 1, "I:" + item[0] + "-" + left.getAmount());
                            }
                            // Removing the entry moves the inserted leftover (if any) into index
                            // i, which the i-- then revisits.
                            todeliver.remove(i);
                            i--;
                            pl.getConfig().set("container." + e.getPlayer().getUniqueId().toString(), todeliver);
                            pl.saveConfig();
                        } else {
                            // With no empty slot, the entry keeps only the count not yet given,
                            // and the loop stops here so later entries stay untouched.
                            String newval = "I:" + item[0] + "-" + amount;
                            todeliver.set(i, newval);
                            pl.getConfig().set("container." + e.getPlayer().getUniqueId().toString(), todeliver);
                            pl.saveConfig();
                            e.getPlayer().sendMessage(ChatColor.DARK_GREEN + "Items Delivered but your inventory is full");
                            e.getPlayer().sendMessage(ChatColor.DARK_GREEN + "Remaining items can be picked up later!");
                            break;
                        }
                    }
                    e.getPlayer().sendMessage(ChatColor.DARK_GREEN + "You have " + todeliver.size() + " packages left to pickup");
                } else {
                    e.getPlayer().sendMessage(ChatColor.RED + "You have nothing to pickup");
                }
            }
        }
    }
    @EventHandler
    public void execute(Executeactionsevent e)
    {
        String key = pl.getConfig().getString("devkey");
        e.setpluginid("DeliveryChest", key);
        List<String> actions = e.getactions(key);
        // Only actions whose prefix before the first colon is "I" (in any case) are claimed. All
        // other actions are returned to the event unchanged.
        boolean found = false;
        List<String> ownactions = new ArrayList<>();
        Player p = e.getplayer(key);
        for (int i = 0; i<actions.size(); i++) {
            String[] spl = actions.get(i).split(":");
            if (spl[0].equalsIgnoreCase("I")) {
                ownactions.add(actions.get(i));
                found = true;
            }
        }
        if (found) {
            actions.removeAll(ownactions);
            e.sendmessage("Items can be picked up at the delivery chest!", key);
            e.setactions(actions, key);
        }
        // Claimed actions are appended after any packages still waiting. The list is written even
        // when nothing was claimed.
        if (pl.getConfig().isSet("container." + p.getUniqueId().toString())) {
            List<String> cur = pl.getConfig().getStringList("container." + p.getUniqueId().toString());
            cur.addAll(ownactions);
            pl.getConfig().set("container." + p.getUniqueId().toString(),cur);
        } else {
            pl.getConfig().set("container." + p.getUniqueId().toString(),ownactions);
        }
        pl.saveConfig();
    }
}
