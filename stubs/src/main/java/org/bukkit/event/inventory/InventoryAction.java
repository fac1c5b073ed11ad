// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryAction {
    PLACE_ALL, PICKUP_ALL, COLLECT_TO_CURSOR, MOVE_TO_OTHER_INVENTORY
}
