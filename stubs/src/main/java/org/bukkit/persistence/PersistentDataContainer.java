// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <Z> boolean has(NamespacedKey key, PersistentDataType<Z> type) {
        return type.type.isInstance(values.get(key));
    }

    public <Z> Z get(NamespacedKey key, PersistentDataType<Z> type) {
        return type.type.cast(values.get(key));
    }

    public <Z> void set(NamespacedKey key, PersistentDataType<Z> type, Z value) {
        // A null value is stored here, while Spigot rejects it.
        values.put(key, value);
    }
}
