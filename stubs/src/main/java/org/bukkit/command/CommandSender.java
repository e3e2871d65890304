// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
