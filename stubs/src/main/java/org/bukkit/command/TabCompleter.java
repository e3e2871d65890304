// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args);
}
