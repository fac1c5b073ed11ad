// Stand-in for the Minecraft server: one world, its players, its console and one plug-in.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public Server() {
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /** The named player, who joins at the world's spawn the first time. */
    public Player getPlayer(String name) {
        // Bukkit's getPlayer gives null for a name not online; this stub creates and registers a
        // player instead.
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name, new Location(world, 0, 64, 0));
            players.put(name, player);
        }
        return player;
    }

    public JavaPlugin loadPlugin() throws Exception {
        plugin = JavaPlugin.load();
        plugin.onEnable();
        return plugin;
    }

    public void shutdown() {
        plugin.onDisable();
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
