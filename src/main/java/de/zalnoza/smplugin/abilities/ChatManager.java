/*
 * Reformats every chat line as an optional red "[OP] " tag for operators, the blue player name, a
 * dark gray "> " and the message in white.
 */
package de.zalnoza.smplugin.abilities;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatManager implements Listener {

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        String prefix = "";
        if(event.getPlayer().isOp()) {
            prefix = ChatColor.RED + "[OP] ";
        }

        // The message text goes into the format string itself, which is processed like a format
        // pattern, so each literal percent sign must be doubled.
        String message = event.getMessage().replaceAll("%", "%%");

        event.setMessage(message);
        event.setFormat(prefix + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.DARK_GRAY + "> " + ChatColor.WHITE + event.getMessage());
    }

}
