/*
 * Prepares each joining player: the death counter is created at 0 if absent, maximum and current
 * health are both set to 2, and lives and points are refreshed through Functions.
 */
package ru.brilara.hp.events;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;

public class PlayerJoin implements Listener {


    @EventHandler
    public void OnJoin(PlayerJoinEvent event) {
        PersistentDataContainer data = event.getPlayer().getPersistentDataContainer();
        if (!data.has(Main.deathKey, PersistentDataType.INTEGER)) {
            data.set(Main.deathKey, PersistentDataType.INTEGER, 0);
        }
        // Runs on every join, so a rejoining player always starts at health 2; the maximum is
        // lowered first so setHealth never exceeds it.
        AttributeInstance attribute = event.getPlayer().getAttribute(Attribute.GENERIC_MAX_HEALTH);
        attribute.setBaseValue(2d);
        event.getPlayer().setHealth(2d);
        Functions.updateLives(event.getPlayer());
        // Defaults the points to 0 and shows them.
        Functions.updatePoints(event.getPlayer());
    }

}
