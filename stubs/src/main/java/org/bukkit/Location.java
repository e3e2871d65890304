// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit;

import org.bukkit.entity.Player;

/** Where a player stands: here, just the player. */
public class Location {
    final Player player;

    public Location(Player player) {
        this.player = player;
    }
}
