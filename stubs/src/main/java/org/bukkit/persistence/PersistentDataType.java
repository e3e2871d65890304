// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.persistence;

public final class PersistentDataType<Z> {
    public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);

    final Class<Z> type;

    private PersistentDataType(Class<Z> type) {
        this.type = type;
    }
}
