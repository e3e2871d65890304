/*
 * Awards points for completed advancements, doubling the reward for every threshold's worth of
 * advancements the player had already finished. Recipe unlocks and a fixed list of excluded
 * advancements are skipped. Otherwise the per-player completion counter is created if absent and
 * bumped, the earlier count picks the multiplier, and the result is added to the stored points
 * before Functions.updatePoints runs.
 */
package ru.brilara.hp.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;

public class PlayerAdvancementDone implements Listener {

    @EventHandler
    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        double reward = Main.inst().getConfig().getDouble("points.reward");
        int threshold = Main.inst().getConfig().getInt("points.threshold");

        Player player = event.getPlayer();

        // A first path segment of recipes marks a recipe unlock, which earns nothing.
        if (event.getAdvancement().getKey().getKey().split("/")[0].equals("recipes")) return;
        String[] codes = {
                "just_keeps_going_fail",
                "a_wizards_breakfast_fail",
                "castaway_fail",
                "kill_wither",
                "respawn_wither",
                "kill_dragon",
                "respawn_dragon"};
        // Matches on the name after the first slash; the boss entries overlap the rewards
        // EntityDeath pays.
        for (String code : codes) {
            if (event.getAdvancement().getKey().getKey().split("/")[1].equals(code)) return;
        }


        PersistentDataContainer data = player.getPersistentDataContainer();
        if (!data.has(Main.advCompKey, PersistentDataType.INTEGER)) {
            data.set(Main.advCompKey, PersistentDataType.INTEGER, 0);
        }
        // The count is read before the increment, so the multiplier reflects advancements finished
        // before this one.
        int advc = data.get(Main.advCompKey, PersistentDataType.INTEGER);
        data.set(Main.advCompKey, PersistentDataType.INTEGER, advc + 1);
        // Integer division floors, and threshold must be nonzero. With threshold 10,
        // counts 0 to 9 give 0 and counts 10 to 19 give 1.
        int multiply = advc / threshold;
        // Example: a reward of 1.5 with multiply 1 gives floor(2 * 1.5) = 3, and with multiply 2
        // it gives 6.
        int finalPoints = (int) Math.floor(Math.pow(2d, multiply) * reward);

        if (!data.has(Main.pointsKey, PersistentDataType.INTEGER)) {
            data.set(Main.pointsKey, PersistentDataType.INTEGER, 0);
        }

        int points = data.get(Main.pointsKey, PersistentDataType.INTEGER);
        data.set(Main.pointsKey, PersistentDataType.INTEGER, points + finalPoints);
        Functions.updatePoints(player);
    }

}
