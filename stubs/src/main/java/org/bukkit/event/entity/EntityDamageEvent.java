// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDamageEvent {
    private final LivingEntity entity;
    private final double finalDamage;

    public EntityDamageEvent(LivingEntity entity, double finalDamage) {
        this.entity = entity;
        this.finalDamage = finalDamage;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public double getFinalDamage() {
        return finalDamage;
    }
}
