// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private boolean op;
    private boolean sneaking;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<EntityEffect> effects = new ArrayList<>();
    // With nothing else open, a player sees their own inventory.
    private InventoryView openView = new InventoryView(this, new Inventory(5, "Crafting"), inventory);

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        // Kept in a list rather than sent to a client.
        messages.add(message);
    }

    @Override
    public List<String> getMessages() {
        return messages;
    }

    // Nothing to send: the stand-in has no client.
    public void updateInventory() {
    }

    public InventoryView openInventory(Inventory top) {
        // Unlike Bukkit, fires no inventory open or close events.
        openView = new InventoryView(this, top, inventory);
        return openView;
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    public void playEffect(EntityEffect effect) {
        // Recorded in a list instead of being shown to viewers.
        effects.add(effect);
    }

    public List<EntityEffect> getEffects() {
        return effects;
    }

    /** A text starting with a slash runs as this player's command; any other goes to everyone online. */
    public void chat(String text) {
        if (text.startsWith("/")) {
            Bukkit.getServer().dispatchCommand(this, text.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), name, event.getMessage());
            // Bukkit sends to the event's recipients, which listeners may change; this stub sends
            // to every online player.
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                player.sendMessage(line);
            }
        }
    }
}
