// Stand-in for the Minecraft server: its console, which keeps the messages it gets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public List<String> getMessages() {
        return messages;
    }
}
