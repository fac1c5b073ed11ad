package de.zalnoza.smplugin.utils;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Helper methods for item lore. Both return the same ItemStack they were given.
 */
public class LoreUtil {

    /**
     * Setzt das Lore
     *
     * @param item    ItemStack
     * @param message Lore
     * @return Fertig bearbeiteter ItemStack mit dem Lore
     */
    public static ItemStack setLore(ItemStack item, ArrayList<String> message) {
        ItemMeta meta = item.getItemMeta();
        if (meta.hasLore()) {
            // The new lines come first and the existing lore is appended after them. The passed
            // list is modified in place.
            message.addAll(meta.getLore());
        }
        meta.setLore(message);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Entfernt doppelte AutoSmelt-Zeilen aus dem Lore, nur die erste bleibt erhalten.
     *
     * @param item Den ItemStack welche der Lore gehöhrt.
     * @return Der ItemStack mit dem verändernden Lore
     */
    public static ItemStack decreaseAutoSmelt(ItemStack item) {
        if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
            // getItemMeta() is called several times here; each result is only read, and the final
            // write goes through a separate meta set back on the item.
            String[] allLoreLines = new String[item.getItemMeta().getLore().size()];

            item.getItemMeta().getLore().toArray(allLoreLines);
            int counter = 0;
            boolean autosmeltFound = false;
            ArrayList<Integer> linesToCopy = new ArrayList<>();
            for (String line : allLoreLines) {
                // Only the first line carrying this prefix is kept; later ones are dropped. Other
                // lines always keep their original order, so with lines [A, smelt1, B, smelt2] the
                // result is [A, smelt1, B].
                if (line.startsWith(ChatColor.GRAY + "AutoSmelt left: ")) {
                    if (!autosmeltFound) {
                        autosmeltFound = true;
                        linesToCopy.add(counter);
                    }
                } else {
                    linesToCopy.add(counter);
                }
                counter++;
            }
            ArrayList<String> fixList = new ArrayList<>();
            for (Integer i : linesToCopy) {
                fixList.add(allLoreLines[i]);
            }
            ItemMeta meta = item.getItemMeta();
            meta.setLore(fixList);
            item.setItemMeta(meta);
            return item;
        }
        return item;
    }

}
