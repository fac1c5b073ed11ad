package de.zalnoza.smplugin;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeAll;

/** Each test class gets a stand-in server of its own, which loads and enables the plug-in. */
public abstract class PluginTest {
    protected static Server server;

    @BeforeAll
    static void enable() throws Exception {
        // A new server becomes the one Bukkit hands out, so players and drops from earlier test
        // classes do not carry over.
        server = new Server();
        server.loadPlugin();
    }

    /** Calls the event as the server does; true when the plug-in cancelled it. */
    protected static boolean cancels(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
