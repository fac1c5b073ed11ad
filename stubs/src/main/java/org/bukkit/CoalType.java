// Stand-in for the Bukkit API.
package org.bukkit;

public enum CoalType {
    COAL((byte) 0), CHARCOAL((byte) 1);

    private final byte data;

    CoalType(byte data) {
        this.data = data;
    }

    public byte getData() {
        return data;
    }
}
