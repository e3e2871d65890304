// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutTitle {
    final EnumTitleAction action;
    final IChatBaseComponent component;

    /**
     * Drops the three timings, which the server's packet keeps.
     */
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.component = component;
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
        this(action, component, -1, -1, -1);
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, ACTIONBAR
    }
}
