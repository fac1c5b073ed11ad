// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        // Unlike Bukkit, which refuses a second server, this stub replaces it.
        Bukkit.server = server;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
