// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), YELLOW('e'), GOLD('6'), RED('c'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
