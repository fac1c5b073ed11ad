// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six of Bukkit's chat colours and formats are defined here.
     */
    BLUE('9'), DARK_GRAY('8'), GRAY('7'), RED('c'), WHITE('f'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
