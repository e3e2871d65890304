/*
 * Takes totems of undying away from players who cannot pay for them. The damage handler checks
 * each player hit, and when the hit would be lethal it calls onPreDeath. If a totem is held,
 * onPreDeath charges the configured totem cost from the player's points, or drops the held totems
 * on the ground when the points fall short. Every lethal hit then ends with
 * Functions.updatePoints.
 */
package ru.brilara.hp.events;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;

public class EntityDamage implements Listener {

    /**
     * Called only when the hit would bring health to zero or below. PlayerJoin sets the points key,
     * whose value is unboxed to int.
     */
    private void onPreDeath(Player player, EntityDamageEvent e) {
        int totemCost = Main.inst().getConfig().getInt("points.totemCost");
        // Both hands are checked, but when both hold a totem the cost is still charged only once.
        boolean offHandTotem = player.getInventory().getItemInOffHand().getType() == Material.TOTEM_OF_UNDYING;
        boolean mainHandTotem = player.getInventory().getItemInMainHand().getType() == Material.TOTEM_OF_UNDYING;

        if (offHandTotem || mainHandTotem) {
            PersistentDataContainer data = player.getPersistentDataContainer();
            int points = data.get(Main.pointsKey, PersistentDataType.INTEGER);
            if (points < totemCost) { // not enough points: the totem is dropped instead of being used
                // Each hand holding a totem is emptied and yields one new totem dropped at the
                // player's location.
                if (offHandTotem) {
                    player.getInventory().setItemInOffHand(null);
                    player.getWorld().dropItemNaturally(player.getLocation(), new ItemStack(Material.TOTEM_OF_UNDYING));
                }
                if (mainHandTotem) {
                    player.getInventory().setItemInMainHand(null);
                    player.getWorld().dropItemNaturally(player.getLocation(), new ItemStack(Material.TOTEM_OF_UNDYING));
                }
            } else data.set(Main.pointsKey, PersistentDataType.INTEGER, points - totemCost);
        }
        // Runs even when no totem is held, so the points are refreshed on every lethal hit.
        Functions.updatePoints(player);
    }

    @EventHandler
    public void onPreDeathWrapper(EntityDamageEvent event) {

        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            // Uses the damage after reductions, and reaching exactly zero counts: health 4.0 with
            // a final damage of 4.0 gives 0, which is lethal.
            if (player.getHealth() - event.getFinalDamage() <= 0) {
                onPreDeath(player, event);
            }
        }

    }
}
