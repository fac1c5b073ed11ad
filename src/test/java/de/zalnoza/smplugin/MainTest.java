/*
 * Loads the plug-in through a fresh test server and checks that the main class came up, that
 * testlore is routed to its executor, and that the two trade slot lists are the left four and
 * right four columns of a three-row, nine-wide inventory.
 */
package de.zalnoza.smplugin;

import static org.junit.jupiter.api.Assertions.*;

import de.zalnoza.smplugin.abilities.AbilityTrade;
import de.zalnoza.smplugin.commands.CommandTestLore;

import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void enablesThroughPluginYml() throws Exception {
        JavaPlugin plugin = new Server().loadPlugin();

        assertTrue(plugin instanceof Main);
        assertTrue(plugin.getCommand("testlore").getExecutor() instanceof CommandTestLore);
        assertEquals(Arrays.asList(0, 1, 2, 3, 9, 10, 11, 12, 18, 19, 20, 21), AbilityTrade.firstPlayerAllowedSlots);
        assertEquals(Arrays.asList(5, 6, 7, 8, 14, 15, 16, 17, 23, 24, 25, 26), AbilityTrade.secondPlayerAllowedSlots);
    }
}
