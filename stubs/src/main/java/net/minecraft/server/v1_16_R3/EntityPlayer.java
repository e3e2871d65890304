// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package net.minecraft.server.v1_16_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        playerConnection = new PlayerConnection(player);
    }
}
