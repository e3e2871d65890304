// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.attribute;

import org.bukkit.entity.Player;

/** A player's maximum health. */
public class AttributeInstance {
    private final Player player;

    public AttributeInstance(Player player) {
        this.player = player;
    }

    public void setBaseValue(double value) {
        player.show("max health " + value);
    }
}
