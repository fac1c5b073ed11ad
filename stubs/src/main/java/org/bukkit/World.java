// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    /** Drops a copy of the stack at a copy of the location, tossed upwards as a server does. */
    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(location.clone(), new ItemStack(item));
        dropped.setVelocity(new Vector(0, 0.2, 0));
        entities.add(dropped);
        return dropped;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
