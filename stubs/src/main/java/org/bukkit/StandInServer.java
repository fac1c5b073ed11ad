// Stand-in for the Minecraft server's start: loads the plug-in, plays the player actions read from standard input, prints what came of them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public final class StandInServer {
    private static final Server server = new Server();
    private static final Map<Player, InventoryView> views = new HashMap<>();
    private static PrintStream out;

    public static void main(String[] args) throws Exception {
        out = new PrintStream(System.out, true, "UTF-8");
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String action = line.trim();
            if (!action.isEmpty()) {
                out.println("> " + action);
                try {
                    act(action);
                } catch (RuntimeException e) {
                    out.println("Cannot do this line: " + e);
                }
                report();
            }
        }
        server.shutdown();
    }

    private static void act(String line) {
        if (line.startsWith("console ")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(8));
            return;
        }
        String[] words = line.split(" +", 3);
        if (words.length < 2) {
            throw new IllegalArgumentException("no action");
        }
        Player player = server.getPlayer(words[0]);
        String[] rest = (words.length > 2 ? words[2] : "").split("[ :]");
        Event event;
        switch (words[1]) {
            case "op":
                player.setOp(true);
                return;
            case "creative":
                player.setGameMode(GameMode.CREATIVE);
                return;
            case "holds":
                ItemStack item = new ItemStack(Material.valueOf(rest[0]));
                if (rest.length > 1) {
                    item.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(rest[1]));
                }
                player.getInventory().setItemInMainHand(item);
                return;
            case "says":
                player.chat(words[2]);
                return;
            case "breaks":
                byte data = rest.length > 1 ? Byte.parseByte(rest[1]) : 0;
                breaks(player, new Block(Material.valueOf(rest[0]), data, new Location(server.getWorld(), 1, 64, 0)));
                return;
            case "sneak-clicks":
                player.setSneaking(true);
                event = new PlayerInteractEntityEvent(player, server.getPlayer(rest[0]));
                break;
            case "clicks":
                InventoryAction action = InventoryAction.valueOf(rest.length > 1 ? rest[1] : "PLACE_ALL");
                event = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(rest[0]), action);
                break;
            case "drags":
                Set<Integer> slots = new HashSet<>();
                for (String slot : rest[0].split(",")) {
                    slots.add(Integer.valueOf(slot));
                }
                event = new InventoryDragEvent(player.getOpenInventory(), slots);
                break;
            default:
                throw new IllegalArgumentException("no such action");
        }
        server.getPluginManager().callEvent(event);
        out.println("cancelled: " + event.isCancelled());
    }

    /** A block beside the players is broken; one not cancelled turns to air, as on a server. */
    private static void breaks(Player player, Block block) {
        List<Entity> entities = server.getWorld().getEntities();
        int before = entities.size();
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
        for (Entity entity : entities.subList(before, entities.size())) {
            ItemStack stack = ((Item) entity).getItemStack();
            out.println("drop: " + stack.getAmount() + " " + stack.getType() + ":" + stack.getDurability()
                    + " at " + entity.getLocation() + " velocity " + entity.getVelocity());
        }
        ItemStack held = player.getInventory().getItemInMainHand();
        out.println("cancelled: " + event.isCancelled() + "; block is now " + block.getType()
                + "; held lore: " + (held.hasItemMeta() ? held.getItemMeta().getLore() : null));
    }

    private static void report() {
        print(server.getConsoleSender());
        for (Player player : server.getOnlinePlayers()) {
            print(player);
            InventoryView view = player.getOpenInventory();
            InventoryView before = views.put(player, view);
            if (before != null && before != view) {
                out.println(player.getName() + " opens \"" + view.getTitle() + "\" (" + view.getTopInventory().getSize() + " slots)");
            }
            out.print(player.getEffects().isEmpty() ? "" : player.getName() + " plays " + player.getEffects() + "\n");
            player.getEffects().clear();
        }
    }

    private static void print(CommandSender sender) {
        for (String message : sender.getMessages()) {
            out.println("[" + sender.getName() + "] " + message);
        }
        sender.getMessages().clear();
    }
}
