/*
 * Plugin entry point: on enable it binds the testlore command to its executor, registers the
 * smelting, chat and trade listeners with the server, and then fills the two static slot lists in
 * AbilityTrade that decide which half of the trade window each trader may use. onDisable does
 * nothing.
 */
package de.zalnoza.smplugin;

import de.zalnoza.smplugin.abilities.AbilitySmeltMine;
import de.zalnoza.smplugin.abilities.AbilityTrade;
import de.zalnoza.smplugin.abilities.ChatManager;
import de.zalnoza.smplugin.commands.CommandTestLore;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    public void onEnable() {
        this.registerCommands();
        this.registerEvents();
        this.setupAllowedSlots();
    }

    public void onDisable() {

    }

    public void registerCommands() {
        // getCommand returns null unless testlore is declared in the plugin description, so that
        // declaration is a precondition for enabling.
        this.getCommand("testlore").setExecutor(new CommandTestLore());
        this.getLogger().info("Commands registered.");

    }

    public void registerEvents() {
        // Each listener instance registered here handles its events for the life of the plugin.
        PluginManager pm = Bukkit.getServer().getPluginManager();

        pm.registerEvents(new AbilitySmeltMine(), this);
        pm.registerEvents(new ChatManager(), this);
        pm.registerEvents(new AbilityTrade(), this);
        this.getLogger().info("Events registered.");

    }

    public void setupAllowedSlots() {

        // The trade window has 27 slots in rows of 9, so slot = row * 9 + column; the first player
        // gets columns 0-3 (0-3, 9-12, 18-21) and the second gets columns 5-8 (5-8, 14-17, 23-26),
        // leaving column 4 (4, 13, 22) for the divider panes.
        AbilityTrade.firstPlayerAllowedSlots.add(0);
        AbilityTrade.firstPlayerAllowedSlots.add(1);
        AbilityTrade.firstPlayerAllowedSlots.add(2);
        AbilityTrade.firstPlayerAllowedSlots.add(3);
        AbilityTrade.firstPlayerAllowedSlots.add(9);
        AbilityTrade.firstPlayerAllowedSlots.add(10);
        AbilityTrade.firstPlayerAllowedSlots.add(11);
        AbilityTrade.firstPlayerAllowedSlots.add(12);
        AbilityTrade.firstPlayerAllowedSlots.add(18);
        AbilityTrade.firstPlayerAllowedSlots.add(19);
        AbilityTrade.firstPlayerAllowedSlots.add(20);
        AbilityTrade.firstPlayerAllowedSlots.add(21);

        // The lists are only appended to, so calling this method twice would store each slot
        // number twice; contains checks would still behave the same.
        AbilityTrade.secondPlayerAllowedSlots.add(5);
        AbilityTrade.secondPlayerAllowedSlots.add(6);
        AbilityTrade.secondPlayerAllowedSlots.add(7);
        AbilityTrade.secondPlayerAllowedSlots.add(8);
        AbilityTrade.secondPlayerAllowedSlots.add(14);
        AbilityTrade.secondPlayerAllowedSlots.add(15);
        AbilityTrade.secondPlayerAllowedSlots.add(16);
        AbilityTrade.secondPlayerAllowedSlots.add(17);
        AbilityTrade.secondPlayerAllowedSlots.add(23);
        AbilityTrade.secondPlayerAllowedSlots.add(24);
        AbilityTrade.secondPlayerAllowedSlots.add(25);
        AbilityTrade.secondPlayerAllowedSlots.add(26);

        this.getLogger().info("HashMaps setup.");
    }
}
