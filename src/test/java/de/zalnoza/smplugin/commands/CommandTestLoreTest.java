/*
 * Sends testlore from a player holding a pickaxe that already has lore, from a second player given
 * no item by the test, and from the console. Only the first gets the AutoSmelt 5 line put ahead of
 * the existing lore, plus a confirmation; the second player hears nothing and the console is told
 * the command is for players.
 */
package de.zalnoza.smplugin.commands;

import static org.junit.jupiter.api.Assertions.*;

import de.zalnoza.smplugin.PluginTest;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class CommandTestLoreTest extends PluginTest {

    @Test
    void putsTheTestLoreFirstForPlayersOnly() {
        Player alice = server.getPlayer("alice");
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        ItemMeta meta = pickaxe.getItemMeta();
        meta.setLore(Collections.singletonList("old"));
        pickaxe.setItemMeta(meta);
        alice.getInventory().setItemInMainHand(pickaxe);
        Player bob = server.getPlayer("bob");

        // The leading slash makes Player.chat dispatch a command instead of sending chat.
        alice.chat("/testlore");
        bob.chat("/testlore");
        // No slash here, since dispatchCommand takes the bare command line.
        server.dispatchCommand(server.getConsoleSender(), "testlore");

        assertEquals(Arrays.asList("§7AutoSmelt left: 5", "old"), pickaxe.getItemMeta().getLore());
        assertEquals(Collections.singletonList("Lore applied."), alice.getMessages());
        assertTrue(bob.getMessages().isEmpty());
        assertEquals(Collections.singletonList("Err.. no. Players only."), server.getConsoleSender().getMessages());
    }
}
