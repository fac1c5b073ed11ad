/*
 * Replaces some block drops with their smelted form when a survival-mode player breaks a block
 * while holding an item whose lore has a gray "AutoSmelt left: " line. For a handled block type
 * the break event is cancelled, the block is set to air by hand, and one item is dropped at the
 * block's center with no velocity. After a smelt, LoreUtil.decreaseAutoSmelt updates the held item
 * and the inventory is resent to the client. Any block type not listed falls through untouched and
 * breaks normally without using a charge.
 */
package de.zalnoza.smplugin.abilities;

import de.zalnoza.smplugin.utils.LoreUtil;

import org.bukkit.ChatColor;
import org.bukkit.CoalType;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Coal;

public class AbilitySmeltMine implements Listener  {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player p = event.getPlayer();

        ItemStack HandItem = p.getInventory().getItemInMainHand();
        // Returns at once for an empty hand or an item without lore, so the lore loop below never
        // sees null metadata.
        if(HandItem == null || HandItem.getType().equals(Material.AIR) || !HandItem.hasItemMeta() || !HandItem.getItemMeta().hasLore()) return;
        // The smelting logic runs once for every lore line that matches the prefix, not once per
        // event.
        for(String line : HandItem.getItemMeta().getLore()) {
            // Check Lore
            if (line.startsWith(ChatColor.GRAY.toString() + "AutoSmelt left: ") && !p.getGameMode().equals(GameMode.CREATIVE)) {

                // Get AutoSmelt left from Lore
                String AutoSmeltLeft = line.replaceAll(ChatColor.GRAY.toString() + "AutoSmelt left: ", "");
                // If the number fails to parse, the value stays 0 and the method carries on, so
                // the block is still smelted.
                int AutoSmeltLeftNum = 0;

                // Cast the string to int
                try {
                    AutoSmeltLeftNum = Integer.parseInt(AutoSmeltLeft);
                }
                catch(NumberFormatException e) {
                    p.sendMessage("Error with your tool, please screenshot and report this to the author of \"SMP-Extender\": " + AutoSmeltLeft + " Num: " + AutoSmeltLeftNum);
                    e.printStackTrace();
                }

                // Calculate how many drops to give, based on the fortune level of the tool
                float FortuneLevel = 0;
                // Fortune is read from LOOT_BONUS_BLOCKS; without it the level stays 0.
                if(HandItem.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                    FortuneLevel = HandItem.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
                }
                // Fortune III gives round(3.0) + 1 = 4, and no Fortune gives 1; only the iron ore
                // branch uses this amount.
                int DropsMultiplied = round(FortuneLevel) + 1;

                // Calculate the world to drop items in
                World world = p.getLocation().getWorld();

                // Material of broken block
                Material BrokenBlockMaterial = event.getBlock().getType();

                // Location of broken block
                Location BlockLocation = event.getBlock().getLocation();

                // Set by a branch only when it actually replaced the block, so unhandled blocks do
                // not consume a charge.
                boolean InstantUsed = false;

                if(BrokenBlockMaterial.equals(Material.IRON_ORE)) {
                    // Cancelling stops the normal break and its vanilla drops, so the block must
                    // be cleared by hand below.
                    event.setCancelled(true);
                    // Block locations point at the block's corner; adding 0.5 on x and z drops the
                    // item over the middle of the block.
                    BlockLocation.add(0.5, 0, 0.5);
                    Entity DroppedItem = world.dropItem(BlockLocation, new ItemStack(Material.IRON_INGOT, DropsMultiplied));
                    // Zeroing the velocity keeps the item from being flung away from the block.
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }
                else if(BrokenBlockMaterial.equals(Material.GOLD_ORE)) {
                    event.setCancelled(true);
                    BlockLocation.add(0.5, 0, 0.5);
                    Entity DroppedItem = world.dropItem(BlockLocation, new ItemStack(Material.GOLD_INGOT));
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }
                else if(BrokenBlockMaterial.equals(Material.STONE)) {
                    // Only data value 0 is smelted; any other value leaves InstantUsed false and
                    // the block breaks normally.
                    byte SubId = event.getBlock().getData();
                    if(SubId == 0) {
                        event.setCancelled(true);
                        BlockLocation.add(0.5, 0, 0.5);
                        Entity DroppedItem = world.dropItem(BlockLocation, new ItemStack(Material.STONE));
                        DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                        event.getBlock().setType(Material.AIR);
                        InstantUsed = true;
                    }
                }
                else if(BrokenBlockMaterial.equals(Material.COBBLESTONE)) {
                    event.setCancelled(true);
                    BlockLocation.add(0.5, 0, 0.5);
                    // Cobblestone yields the same STONE item as the stone branch.
                    Entity DroppedItem = world.dropItem(BlockLocation, new ItemStack(Material.STONE));
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }
                else if(BrokenBlockMaterial.equals(Material.SAND)) {
                    event.setCancelled(true);
                    BlockLocation.add(0.5, 0, 0.5);
                    Entity DroppedItem = world.dropItem(BlockLocation, new ItemStack(Material.GLASS));
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }
                else if(BrokenBlockMaterial.equals(Material.LOG)) {
                    event.setCancelled(true);
                    BlockLocation.add(0.5, 0, 0.5);
                    // Charcoal is built through the Coal material data because it shares an item
                    // type with coal and differs only in its data.
                    Coal c = new Coal();
                    c.setType(CoalType.CHARCOAL);
                    Entity DroppedItem = world.dropItem(BlockLocation, c.toItemStack(1));
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }
                else if(BrokenBlockMaterial.equals(Material.LOG_2)) {
                    event.setCancelled(true);
                    BlockLocation.add(0.5, 0, 0.5);
                    Coal c = new Coal();
                    c.setType(CoalType.CHARCOAL);
                    Entity DroppedItem = world.dropItem(BlockLocation, c.toItemStack(1));
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }
                else if(BrokenBlockMaterial.equals(Material.CLAY)) {
                    event.setCancelled(true);
                    BlockLocation.add(0.5, 0, 0.5);
                    // Clay always gives a single HARD_CLAY item, whatever the Fortune level.
                    Entity DroppedItem = world.dropItem(BlockLocation, new ItemStack(Material.HARD_CLAY));
                    DroppedItem.setVelocity(DroppedItem.getVelocity().zero());
                    event.getBlock().setType(Material.AIR);
                    InstantUsed = true;
                }

                // If the tool actually worked, decrease the remaining AutoSmelt uses of the item
                if(InstantUsed) {
                    LoreUtil.decreaseAutoSmelt(HandItem);
                    // Resends the inventory so the client shows the lore as changed by
                    // decreaseAutoSmelt.
                    p.updateInventory();
                }
            }
        }
    }

    /**
     * Rounds half up by adding 0.5 and flooring: 2.5 gives floor(3.0) = 3, and 2.4 gives
     * floor(2.9) = 2.
     */
    public static int round(float a) {
        return (int) Math.floor(a + 0.5f);
    }

}
