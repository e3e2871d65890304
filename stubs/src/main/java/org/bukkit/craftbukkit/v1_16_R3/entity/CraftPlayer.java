// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityPlayer;

import org.bukkit.entity.Player;

/** Every player of the stand-in server is one. */
public class CraftPlayer extends Player {
    public CraftPlayer(String name) {
        super(name);
    }

    public EntityPlayer getHandle() {
        return new EntityPlayer(this);
    }
}
