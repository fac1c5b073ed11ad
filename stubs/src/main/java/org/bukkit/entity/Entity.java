// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(Location location) {
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }
}
