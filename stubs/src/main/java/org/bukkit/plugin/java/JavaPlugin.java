// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Logger logger;

    /** Reads plugin.yml from the class path and creates its main class with the commands it declares. */
    public static JavaPlugin load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.logger = Logger.getLogger((String) description.get("name"));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            for (Object name : declared.keySet()) {
                // Only command names are kept; aliases and other plugin.yml keys are ignored,
                // unlike Bukkit.
                plugin.commands.put(name.toString().toLowerCase(), new PluginCommand());
            }
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Logger getLogger() {
        return logger;
    }
}
