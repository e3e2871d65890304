// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static Server server;

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players.values();
    }
}
