/*
 * Pays bonus points to the player who kills a wither or an ender dragon. Each death event is
 * tested against two independent blocks, one per boss, and each block is gated by its own enable
 * flag in the config. A block that matches adds its configured reward to the killer's stored
 * points, then calls Functions.updatePoints. Deaths with no killing player earn nothing.
 */
package ru.brilara.hp.events;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;

public class EntityDeath implements Listener {


    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        if (Main.inst().getConfig().getBoolean("wither.enable")) {
            // getKiller is non-null only when a player made the kill, so it is read again below
            // without a check.
            if (event.getEntity().getKiller() != null) {
                if (event.getEntityType() == EntityType.WITHER) {
                    Player player = event.getEntity().getKiller();
                    PersistentDataContainer data = player.getPersistentDataContainer();
                    // PlayerJoin sets the points key, whose value is unboxed to int.
                    int points = data.get(Main.pointsKey, PersistentDataType.INTEGER);
                    // Example: 10 points and a wither.reward of 5 leave the killer with 15.
                    data.set(Main.pointsKey, PersistentDataType.INTEGER,
                            points + Main.inst().getConfig().getInt("wither.reward"));
                    Functions.updatePoints(player);
                }
            }
        }
        if (Main.inst().getConfig().getBoolean("enderdragon.enable")) {
            if (event.getEntity().getKiller() != null) {
                if (event.getEntityType() == EntityType.ENDER_DRAGON) {
                    Player player = event.getEntity().getKiller();
                    PersistentDataContainer data = player.getPersistentDataContainer();
                    int points = data.get(Main.pointsKey, PersistentDataType.INTEGER);
                    data.set(Main.pointsKey, PersistentDataType.INTEGER,
                            points + Main.inst().getConfig().getInt("enderdragon.reward"));
                    Functions.updatePoints(player);
                }
            }
        }

    }
}
