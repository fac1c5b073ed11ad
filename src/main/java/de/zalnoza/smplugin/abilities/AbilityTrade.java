/*
 * Runs a two-player trade: a sneaking right-click on a player records a request, and a sneaking
 * right-click back by the target accepts it. Accepting opens one shared 27-slot "Trading"
 * inventory for both players, with panes down the middle column. The click and drag handlers look
 * up each player's permitted slots in allowedSlots by UUID and cancel any action that reaches into
 * the other half. The trade view is recognised only by its title text.
 */
package de.zalnoza.smplugin.abilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AbilityTrade implements Listener {

    /**
     * Maps the player who asked to the player asked, until the request is accepted.
     */
    public static HashMap<UUID, UUID> tradeRequests = new HashMap<>();
    /**
     * Filled by openTradeGUI; each value is one of the two shared static lists below, not a
     * per-player copy.
     */
    public static HashMap<UUID, ArrayList<Integer>> allowedSlots = new HashMap<>();

    /**
     * Left-half slot numbers of the trade inventory, filled once by Main at enable.
     */
    public static ArrayList<Integer> firstPlayerAllowedSlots = new ArrayList<Integer>();
    public static ArrayList<Integer> secondPlayerAllowedSlots = new ArrayList<Integer>();


    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        Player interactingPlayer = event.getPlayer();
        Entity interactedWith = event.getRightClicked();
        if(interactedWith instanceof Player) {
            if(interactingPlayer.isSneaking()) {
                // Requests are keyed by the asker: if A asks B, put(A, B) is stored, and when B
                // later clicks A, get(A) equals B's UUID, so accepts is true.
                boolean accepts = interactingPlayer.getUniqueId().equals(tradeRequests.get(interactedWith.getUniqueId()));
                // A new request needs the clicker to have no pending request of their own and the
                // target not to be already asked by anyone; otherwise nothing happens and no
                // message is sent.
                if(accepts || !tradeRequests.containsKey(interactingPlayer.getUniqueId())) {
                    if(accepts || !tradeRequests.containsValue(interactedWith.getUniqueId())) {
                        Player interactedWithPlayer = (Player) interactedWith;
                        if(accepts) {
                            // The request is removed before opening, and the original asker
                            // becomes the first player, who gets the left-half slots.
                            tradeRequests.remove(interactedWithPlayer.getUniqueId());
                            openTradeGUI(interactedWithPlayer, interactingPlayer);
                        }
                        else {
                            interactedWithPlayer.sendMessage(ChatColor.BOLD.toString() + ChatColor.BLUE.toString() + interactingPlayer.getName() + ChatColor.GRAY.toString() + " has requested a trade with you. Shift-right click the player in order to accept.");
                            interactingPlayer.sendMessage(ChatColor.GRAY.toString() + "You requested a trade with " + ChatColor.BOLD.toString() + ChatColor.BLUE.toString() + interactedWithPlayer.getName() + ".");
                            tradeRequests.put(interactingPlayer.getUniqueId(), interactedWithPlayer.getUniqueId());
                        }
                    }

                }
            }
        }
    }

    public void openTradeGUI(Player firstPlayer, Player secondPlayer) {
        // A null holder makes a standalone inventory; 27 slots give three rows of nine.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_GRAY.toString() + "Trading");

        ItemStack middlePane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta im = middlePane.getItemMeta();
        im.setDisplayName(ChatColor.DARK_GRAY.toString() + "-");
        middlePane.setItemMeta(im);

        // Slots 4, 13 and 22 form the middle column, which lies in neither allowed list, so the
        // panes cannot be taken.
        inv.setItem(4, middlePane);
        inv.setItem(13, middlePane);
        inv.setItem(22, middlePane);

        // Both players open the same Inventory object, so each sees what the other places.
        firstPlayer.openInventory(inv);
        secondPlayer.openInventory(inv);

        allowedSlots.put(firstPlayer.getUniqueId(), firstPlayerAllowedSlots);
        allowedSlots.put(secondPlayer.getUniqueId(), secondPlayerAllowedSlots);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if(event.getWhoClicked().getOpenInventory().getTitle().equals(ChatColor.DARK_GRAY.toString() + "Trading")) {
            ArrayList<Integer> allowedSlotsNow = allowedSlots.get(event.getWhoClicked().getUniqueId());
            // Double-click collecting can pull matching items from any slot in the view, including
            // the other player's half, so it is blocked outright.
            if(event.getAction() == InventoryAction.COLLECT_TO_CURSOR) {
                event.setCancelled(true);
                return;
            }
            Inventory clicked = event.getClickedInventory();
            // Clicks outside the window have no clicked inventory.
            if(clicked == null) return;
            if(clicked.getTitle().equals(ChatColor.DARK_GRAY.toString() + "Trading")) {
                // getSlot is the index inside the clicked inventory, matching the numbers in the
                // lists; a player with no entry is blocked from every trade slot and gets the hurt
                // effect as feedback.
                if(allowedSlotsNow == null || !allowedSlotsNow.contains(event.getSlot())) {
                    event.setCancelled(true);
                    event.getWhoClicked().playEffect(EntityEffect.HURT);
                }
            }
            else if(event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
                // Shift-clicking from the player's own inventory would move items into free trade
                // slots on either side, so it is cancelled.
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        if(event.getWhoClicked().getOpenInventory().getTitle().equals(ChatColor.DARK_GRAY.toString() + "Trading")) {
            ArrayList<Integer> allowedSlotsNow = allowedSlots.get(event.getWhoClicked().getUniqueId());
            // Raw slots below the top inventory's size belong to the trade window and equal its
            // slot indices; slots in the player's own inventory are not checked.
            int topSize = event.getView().getTopInventory().getSize();
            for(int rawSlot : event.getRawSlots()) {
                // One forbidden slot cancels the whole drag, not only that slot.
                if(rawSlot < topSize && (allowedSlotsNow == null || !allowedSlotsNow.contains(rawSlot))) {
                    event.setCancelled(true);
                    return;
                }
            }
        }
    }


}
