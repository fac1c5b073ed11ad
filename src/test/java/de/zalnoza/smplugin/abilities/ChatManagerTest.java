/*
 * Checks the chat line the plug-in formats: an operator gets a red [OP] tag before the blue name,
 * and a message containing a percent sign reaches alice unchanged, after which her own line
 * follows in order.
 */
package de.zalnoza.smplugin.abilities;

import static org.junit.jupiter.api.Assertions.*;

import de.zalnoza.smplugin.PluginTest;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatManagerTest extends PluginTest {

    @Test
    void prefixesOperatorsAndKeepsThePercentSign() {
        Player alice = server.getPlayer("alice");
        Player bob = server.getPlayer("bob");
        bob.setOp(true);

        bob.chat("50% off");
        alice.chat("hi");

        assertEquals(Arrays.asList("§c[OP] §9bob§8> §f50% off", "§9alice§8> §fhi"), alice.getMessages());
    }
}
