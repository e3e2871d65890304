// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Score {
    private final String entry, displayName;

    Score(String entry, String displayName) {
        this.entry = entry;
        this.displayName = displayName;
    }

    /** Shown to the player whose name is the entry. */
    public void setScore(int score) {
        Player player = Bukkit.getPlayer(entry);
        if (player != null)
            player.show(displayName + " score " + score);
    }
}
