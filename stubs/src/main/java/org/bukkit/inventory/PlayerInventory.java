// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, "Inventory");
    }

    /** The held stack itself; an empty hand holds air. */
    public ItemStack getItemInMainHand() {
        // Always slot 0 here; Bukkit uses the selected hotbar slot.
        if (getItem(0) == null) {
            setItem(0, new ItemStack(Material.AIR));
        }
        return getItem(0);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
