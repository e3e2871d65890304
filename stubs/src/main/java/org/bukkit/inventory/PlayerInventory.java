// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** The player's two hands; an empty hand holds air, as on a server. */
public class PlayerInventory {
    private ItemStack mainHand = new ItemStack(Material.AIR), offHand = mainHand;

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = item == null ? new ItemStack(Material.AIR) : item;
    }
}
