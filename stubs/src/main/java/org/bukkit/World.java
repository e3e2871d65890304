// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
    public void dropItemNaturally(Location location, ItemStack item) {
        location.player.show("drop " + item.getType());
    }
}
