/*
 * Tests the trade ability: two players sneak-right-click each other to open one shared 27-slot
 * trading inventory, and clicks and drags in it are cancelled unless they stay within the
 * clicker's own columns. The helpers build each event from the player's currently open view and
 * report whether the plug-in cancelled it. The server and its players live for the whole class, so
 * each test uses its own player names to keep open views and pending requests from leaking between
 * tests.
 */
package de.zalnoza.smplugin.abilities;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.jupiter.api.Assertions.*;

import de.zalnoza.smplugin.PluginTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class AbilityTradeTest extends PluginTest {
    private static void sneakClick(Player player, Player other) {
        // Sneaking is set and left on, so every later interaction by this player also counts as a
        // sneak-click.
        player.setSneaking(true);
        cancels(new PlayerInteractEntityEvent(player, other));
    }

    private static boolean click(Player player, int rawSlot, InventoryAction action) {
        return cancels(new InventoryClickEvent(player.getOpenInventory(), rawSlot, action));
    }

    private static boolean drag(Player player, Integer... rawSlots) {
        return cancels(new InventoryDragEvent(player.getOpenInventory(), new HashSet<>(Arrays.asList(rawSlots))));
    }

    @Test
    void sneakClicksAskThenOpenOneSharedView() {
        Player alice = server.getPlayer("alice");
        Player bob = server.getPlayer("bob");
        // A plain click without sneaking asks for nothing, so bob gets no message.
        cancels(new PlayerInteractEntityEvent(alice, bob));
        assertTrue(bob.getMessages().isEmpty());

        sneakClick(alice, bob);
        assertEquals(Collections.singletonList("§7You requested a trade with §l§9bob."), alice.getMessages());
        assertEquals(Collections.singletonList("§l§9alice§7 has requested a trade with you. Shift-right click the player in order to accept."),
                bob.getMessages());

        // erin's request to alice comes in between, yet bob's answer still opens the trade between
        // bob and alice.
        sneakClick(server.getPlayer("erin"), alice);
        sneakClick(bob, alice);
        Inventory trade = alice.getOpenInventory().getTopInventory();
        // Both players see the very same Inventory object, so what one places is at once in the
        // other's view.
        assertSame(trade, bob.getOpenInventory().getTopInventory());
        assertEquals("§8Trading", trade.getTitle());
        assertEquals(27, trade.getSize());
        // Slots 4, 13 and 22 form the middle column, filled with glass panes that split the two
        // sides.
        for (int slot : new int[] {4, 13, 22}) {
            assertEquals(Material.STAINED_GLASS_PANE, trade.getItem(slot).getType());
        }
        sneakClick(alice, bob);
        assertEquals(2, bob.getMessages().size());
    }

    @Test
    void holdsEachPlayerToTheirOwnColumns() {
        Player carol = server.getPlayer("carol");
        Player dave = server.getPlayer("dave");
        // Before any trade is open, even a collect-to-cursor click goes through.
        assertFalse(click(carol, 0, COLLECT_TO_CURSOR));
        sneakClick(carol, dave);
        sneakClick(dave, carol);

        // carol asked first and gets the left columns (0-3, 9-12, 18-21); dave, who accepted, gets
        // the right ones, so carol placing in slot 5 is refused.
        assertFalse(click(carol, 0, PLACE_ALL));
        assertTrue(click(carol, 5, PLACE_ALL));
        // A refused click plays the hurt effect for the clicker.
        assertEquals(Collections.singletonList(EntityEffect.HURT), carol.getEffects());
        assertFalse(click(dave, 26, PICKUP_ALL));
        // Slot 4 is in the divider column, which is in neither player's list.
        assertTrue(click(dave, 4, PICKUP_ALL));
        // Inside a trade, collecting to the cursor is refused even when started from an allowed
        // slot.
        assertTrue(click(carol, 0, COLLECT_TO_CURSOR));
        // Raw slot 30 lies past the 27 trade slots, in carol's own inventory; shift-moving from
        // there is refused, but a plain pickup there is allowed.
        assertTrue(click(carol, 30, MOVE_TO_OTHER_INVENTORY));
        assertFalse(click(carol, 30, PICKUP_ALL));
        // -999 is a click outside the view, which is left alone.
        assertFalse(click(carol, -999, PLACE_ALL));

        // 0 and 9 are carol's columns and 30 her own inventory, so this drag passes; once slot 5
        // on dave's side is touched, the drag is cancelled.
        assertFalse(drag(carol, 0, 9, 30));
        assertTrue(drag(carol, 0, 5));
        // 23 and 24 both lie in dave's columns.
        assertFalse(drag(dave, 23, 24));
    }
}
