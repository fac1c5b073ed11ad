// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, IRON_ORE, IRON_INGOT, GOLD_ORE, GOLD_INGOT, STONE, COBBLESTONE, SAND, GLASS, LOG, LOG_2, CLAY,
    HARD_CLAY, COAL, STAINED_GLASS_PANE, DIAMOND_PICKAXE
}
