// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package net.minecraft.server.v1_16_R3;

import org.bukkit.entity.Player;

/** Shows each title, subtitle and action bar text to the player; timings are not shown. */
public class PlayerConnection {
    private final Player player;

    PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(PacketPlayOutTitle packet) {
        if (packet.action != PacketPlayOutTitle.EnumTitleAction.TIMES)
            player.show(packet.action.name().toLowerCase() + " " + packet.component.text);
    }
}
