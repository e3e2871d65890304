// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.entity;

public class LivingEntity {
    private final EntityType type;
    private final Player killer;

    public LivingEntity(EntityType type, Player killer) {
        this.type = type;
        this.killer = killer;
    }

    public Player getKiller() {
        return killer;
    }

    public EntityType getType() {
        return type;
    }
}
