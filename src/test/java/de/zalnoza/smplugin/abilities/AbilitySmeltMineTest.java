/*
 * Drives the auto-smelt pickaxe ability by calling block-break events on the test server for one
 * shared miner, then reading the item entities the plug-in drops into the world. Each test first
 * arms the miner through hold with the lore it needs. The drop list is emptied before every test,
 * so drop indices count from zero within a test. The tests cover which blocks are smelted and into
 * how many items, where and how the drop lies, how a bad lore value is reported, and the rounding
 * helper.
 */
package de.zalnoza.smplugin.abilities;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import de.zalnoza.smplugin.PluginTest;

import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbilitySmeltMineTest extends PluginTest {
    /**
     * Lore line prefix; each test appends a count or a deliberately bad value to it.
     */
    private static final String SMELT = "§7AutoSmelt left: ";
    private static Player miner;
    private static List<Entity> drops;

    @BeforeAll
    static void join() {
        miner = server.getPlayer("miner");
        // This is the world's live entity list, so drops the plug-in makes later show up here
        // without another lookup.
        drops = server.getWorld().getEntities();
    }

    @BeforeEach
    void clear() {
        drops.clear();
    }

    /** The miner holds a pickaxe with Fortune III and this lore. */
    private static ItemStack hold(String... lore) {
        ItemStack pickaxe = new ItemStack(DIAMOND_PICKAXE);
        pickaxe.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
        ItemMeta meta = pickaxe.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        pickaxe.setItemMeta(meta);
        miner.getInventory().setItemInMainHand(pickaxe);
        return pickaxe;
    }

    private static Block block(Material type, int data) {
        // Every test block sits at (1, 64, 0), which fixes the drop position checked in the first
        // test.
        return new Block(type, (byte) data, new Location(server.getWorld(), 1, 64, 0));
    }

    private static boolean cancelsBreaking(Block block) {
        // The test never turns the block to air itself, so any AIR seen afterwards was set by the
        // plug-in.
        return cancels(new BlockBreakEvent(block, miner));
    }

    private static ItemStack drop(int index) {
        return ((Item) drops.get(index)).getItemStack();
    }

    @Test
    void smeltsIronOreWithFortuneAtTheBlocksCentre() {
        hold(SMELT + "5");
        Block ore = block(IRON_ORE, 0);

        assertTrue(cancelsBreaking(ore));

        assertEquals(AIR, ore.getType());
        assertEquals(1, drops.size());
        assertEquals(IRON_INGOT, drop(0).getType());
        assertEquals(4, drop(0).getAmount());
        // The block position (1, 64, 0) plus 0.5 in x and z, with y unchanged.
        assertEquals("(1.5, 64.0, 0.5)", drops.get(0).getLocation().toString());
        // The server's dropItem gives items 0.2 upward, so zero here means the drop was left lying
        // still.
        assertEquals("(0.0, 0.0, 0.0)", drops.get(0).getVelocity().toString());
    }

    @Test
    void dropsOneSmeltedItemForEachListedBlockOnly() {
        hold(SMELT + "5");
        // Parallel arrays: the block at index i should smelt into smelted[i], e.g. SAND into GLASS
        // and LOG_2 into COAL.
        Material[] blocks = {GOLD_ORE, STONE, COBBLESTONE, SAND, LOG, LOG_2, CLAY};
        Material[] smelted = {GOLD_INGOT, STONE, STONE, GLASS, COAL, COAL, HARD_CLAY};
        for (int i = 0; i < blocks.length; i++) {
            assertTrue(cancelsBreaking(block(blocks[i], 0)));
            // drop(i) works because each break adds exactly one drop, in break order, to the
            // emptied list.
            assertEquals(smelted[i], drop(i).getType());
            assertEquals(1, drop(i).getAmount());
            // The coal from logs carries data 1 in its durability; every other result carries 0.
            assertEquals(smelted[i] == COAL ? 1 : 0, drop(i).getDurability());
        }
        // The same material with data 1 is not smelted, so the data value is part of the match.
        assertFalse(cancelsBreaking(block(STONE, 1)));
        assertFalse(cancelsBreaking(block(GLASS, 0)));
        // Creative mode switches the ability off even for iron ore; survival is set back before
        // the next check.
        miner.setGameMode(GameMode.CREATIVE);
        assertFalse(cancelsBreaking(block(IRON_ORE, 0)));
        miner.setGameMode(GameMode.SURVIVAL);
        // A pickaxe without the AutoSmelt lore line gets no smelting, even on ore.
        hold("Sharp");
        assertFalse(cancelsBreaking(block(IRON_ORE, 0)));
        // None of the four refused breaks added a drop, so the count still equals the smelted
        // blocks.
        assertEquals(blocks.length, drops.size());
    }

    @Test
    void reportsABrokenLoreValueAndDropsDuplicateLinesAfterAUse() {
        ItemStack pickaxe = hold("A", SMELT + "x", "B", SMELT + "2");

        assertTrue(cancelsBreaking(block(IRON_ORE, 0)));

        // The value x cannot be read as a number, so the player is told, with 0 shown as the
        // number; the break still went through above.
        assertEquals(Arrays.asList("Error with your tool, please screenshot and report this to the author of \"SMP-Extender\": x Num: 0"),
                miner.getMessages());
        assertEquals(1, drops.size());
        // The later duplicate AutoSmelt line was removed while the broken first one stays in
        // place.
        assertEquals(Arrays.asList("A", SMELT + "x", "B"), pickaxe.getItemMeta().getLore());
    }

    @Test
    void roundsHalvesUp() {
        // 2.5 goes to 3 and -0.5 to 0: halves go toward positive infinity, the same results
        // Math.round gives.
        assertEquals(3, AbilitySmeltMine.round(2.5f));
        assertEquals(0, AbilitySmeltMine.round(-0.5f));
    }
}
