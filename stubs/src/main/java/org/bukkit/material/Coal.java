// Stand-in for the Bukkit API.
package org.bukkit.material;

import org.bukkit.CoalType;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Coal {
    private CoalType type = CoalType.COAL;

    public void setType(CoalType type) {
        this.type = type;
    }

    public ItemStack toItemStack(int amount) {
        return new ItemStack(Material.COAL, amount, type.getData());
    }
}
