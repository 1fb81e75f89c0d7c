/*
 * Handles the admin command that marks a chest as the delivery chest. Only a player with the
 * "MineStore.Deliverybox.admin" permission who gives exactly the argument "setlocation" gets
 * through. The block they look at within 5 blocks must be a chest. Its world name and block
 * coordinates are saved under "chestlocation.*", where actionlistener reads them on every
 * interaction.
 */
package com.raltador.Deliverychest;

import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class dccommand implements CommandExecutor {
    private DCCore pl;
    public dccommand(DCCore plugin) {
        this.pl = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player)
        {
            Player p = (Player) sender;
            if (args.length == 1) {
                if (p.hasPermission("MineStore.Deliverybox.admin")) {
                    if (args[0].equalsIgnoreCase("setlocation")) {
                        // A null set makes only air transparent, so the first solid block in sight
                        // within 5 blocks is chosen.
                        Block b = p.getTargetBlock((Set<Material>) null, 5);
                        if (b != null) {
                            if (b.getType() == Material.CHEST) {
                                pl.getConfig().set("chestlocation.world", b.getLocation().getWorld().getName());
                                // Block coordinates are integers, which matches how actionlistener
                                // parses them and compares locations.
                                pl.getConfig().set("chestlocation.x", b.getLocation().getBlockX());
                                pl.getConfig().set("chestlocation.y", b.getLocation().getBlockY());
                                pl.getConfig().set("chestlocation.z", b.getLocation().getBlockZ());
                                pl.saveConfig();
                                p.sendMessage(ChatColor.LIGHT_PURPLE + "Location set its now a shop chest!");
                            } else {
                                p.sendMessage(ChatColor.RED + "Thats not a chest please look at a chest when using this command!");
                            }
                        } else {
                            p.sendMessage(ChatColor.RED + "Thats not a chest please look at a chest when using this command!");
                        }
                    } else {
                        p.sendMessage(ChatColor.RED + "Wrong arguments!");
                    }
                } else {
                    p.sendMessage(ChatColor.RED + "Oops you cannot do that you do not have the permission for that!");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Wrong number of arguments!");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Cannot use this outside of the game. (can only be run by a player)");
        }
        // Every outcome sends its own message, so true is returned so that Bukkit does not also
        // print the command's usage text.
        return true;
    }
}
