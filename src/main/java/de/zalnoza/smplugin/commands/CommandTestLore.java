/*
 * Handles a command that puts one gray "AutoSmelt left: 5" lore line on the item in the player's
 * main hand via LoreUtil, then confirms in chat. Senders that are not players get a refusal
 * instead.
 */
package de.zalnoza.smplugin.commands;

import de.zalnoza.smplugin.utils.LoreUtil;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandTestLore implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            ItemStack HandItem = p.getInventory().getItemInMainHand();
            // An empty main hand reads as AIR, so nothing is applied and no message is sent.
            if (HandItem != null && !HandItem.getType().equals(Material.AIR)) {

                ArrayList<String> lore = new ArrayList<>();
                lore.add(ChatColor.GRAY + "AutoSmelt left: 5");

                LoreUtil.setLore(HandItem, lore);
                p.sendMessage("Lore applied.");
            }
        } else {
            sender.sendMessage("Err.. no. Players only.");
        }

        // Returning true in every branch means Bukkit never shows the command's usage text.
        return true;
    }
}
