// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryEvent {
    private final int rawSlot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
        super(view);
        this.rawSlot = rawSlot;
        this.action = action;
    }

    public InventoryAction getAction() {
        return action;
    }

    /** Null for a click outside the view. */
    public Inventory getClickedInventory() {
        if (rawSlot < 0) {
            return null;
        }
        return rawSlot < getView().getTopInventory().getSize() ? getView().getTopInventory() : getView().getBottomInventory();
    }

    public int getSlot() {
        int topSize = getView().getTopInventory().getSize();
        // Unlike Bukkit, no hotbar reordering: raw slot minus top size.
        return rawSlot < topSize ? rawSlot : rawSlot - topSize;
    }
}
