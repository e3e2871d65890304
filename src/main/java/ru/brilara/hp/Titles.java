/*
 * Sends title, subtitle and action-bar text by building server-internal title packets and writing
 * them to the player's connection, which ties it to the CraftBukkit v1_16_R3 implementation.
 */
package ru.brilara.hp;

import net.minecraft.server.v1_16_R3.EntityPlayer;
import net.minecraft.server.v1_16_R3.IChatBaseComponent;
import net.minecraft.server.v1_16_R3.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public interface Titles {
    /**
     * times must hold at least three tick counts (fade-in, stay, fade-out); the TIMES packet goes
     * out before the text so the timing applies to it.
     */
    static void sendTitle(Player player, String msg, int[] times) {
        EntityPlayer e = ((CraftPlayer) player).getHandle();
        // msg goes through ChatSerializer.a to become the packet's chat component.
        PacketPlayOutTitle timesp = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, times[0], times[1], times[2]);
        PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a(msg));
        e.playerConnection.sendPacket(timesp);
        e.playerConnection.sendPacket(title);
    }

    /**
     * Sends no timing packet of its own.
     */
    static void sendSubtitle(Player player, String msg) {
        EntityPlayer e = ((CraftPlayer) player).getHandle();
        PacketPlayOutTitle subtitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a(msg));
        e.playerConnection.sendPacket(subtitle);
    }

    static void sendActionBar(Player player, String msg, int[] times) {
        EntityPlayer e = ((CraftPlayer) player).getHandle();
        PacketPlayOutTitle timesp = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, times[0], times[1], times[2]);
        // The timings go both in a separate TIMES packet and in the action-bar packet itself.
        PacketPlayOutTitle ab = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.ACTIONBAR, IChatBaseComponent.ChatSerializer.a(msg), times[0], times[1], times[2]);
        e.playerConnection.sendPacket(timesp);
        e.playerConnection.sendPacket(ab);
    }
}
