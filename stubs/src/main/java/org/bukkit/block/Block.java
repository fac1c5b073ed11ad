// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private Material type;
    private final byte data;
    private final Location location;

    public Block(Material type, byte data, Location location) {
        this.type = type;
        this.data = data;
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public byte getData() {
        return data;
    }

    /** A new location each call, as the server hands out. */
    public Location getLocation() {
        return location.clone();
    }
}
