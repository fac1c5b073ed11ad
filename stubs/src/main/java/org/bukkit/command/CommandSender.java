// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    /** The messages this sender got, in order. */
    List<String> getMessages();
}
