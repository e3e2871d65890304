/*
 * Keeps a player's tab-list entry in step with integers stored in the player's persistent data:
 * deaths, points and lives bought. updateLives turns deaths into remaining lives against the
 * configured maxLives and colours the count by how full it is. updatePoints copies points into a
 * points objective shown in the player list. buyLife trades points for one fewer death and then
 * calls both.
 */
package ru.brilara.hp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Functions {

    /**
     * Linear rescale of a from [min, max] onto [minto, maxto] with no clamping, so inputs outside
     * the source range land outside the target range; max equal to min divides by zero.
     */
    public static double mapRange(double a, double min, double max, double minto, double maxto) {
        return (a - min) / (max - min) * (maxto - minto) + minto;
    }

    public static ChatColor getColor(int a, int max) {
        // Lives are scaled to 0..3 and rounded. With max 9, 9 gives 3 (green), 5 gives 1.67 so 2
        // (yellow), 2 gives 0.67 so 1 (gold) and 1 gives 0.33 so 0 (red); results outside 0..3
        // fall to gray.
        int color = (int) Math.round(mapRange(a, 0, max, 0, 3));
        switch (color) {
            case 3:
                return ChatColor.GREEN;
            case 2:
                return ChatColor.YELLOW;
            case 1:
                return ChatColor.GOLD;
            case 0:
                return ChatColor.RED;
            default:
                return ChatColor.GRAY;
        }
    }

    public static void updateLives(Player player) {
        PersistentDataContainer d = player.getPersistentDataContainer();
        int maxLives = Main.inst().getConfig().getInt("maxLives");
        int death = d.get(Main.deathKey, PersistentDataType.INTEGER);
        // Remaining lives are derived, not stored: maxLives minus the recorded deaths.
        int lives = maxLives - death;
        player.setPlayerListName(player.getName() + " " + getColor(lives, maxLives) + lives);
    }

    public static void updatePoints(Player player) {
        Scoreboard b = Bukkit.getScoreboardManager().getMainScoreboard();
        Objective o = b.getObjective("points");
        // Registers the objective with the dummy criterion on first use, so the game does not
        // update it and its values come from setScore.
        if (o == null) {
            b.registerNewObjective("points", "dummy", "points");
            o = b.getObjective("points");
        }
        o.setDisplaySlot(DisplaySlot.PLAYER_LIST);
        Score score = o.getScore(player.getName());
        PersistentDataContainer d = player.getPersistentDataContainer();
        // A player with no stored points starts at 0.
        if (!d.has(Main.pointsKey, PersistentDataType.INTEGER))
            d.set(Main.pointsKey, PersistentDataType.INTEGER, 0);
        int points = d.get(Main.pointsKey, PersistentDataType.INTEGER);
        score.setScore(points);
    }

    public static void buyLife(Player player) {
        int lifePrice = Main.inst().getConfig().getInt("points.lifePrice");
        int nextLifePrice = Main.inst().getConfig().getInt("points.nextLifePrice");
        PersistentDataContainer d = player.getPersistentDataContainer();
        if (!d.has(Main.boughtLivesKey, PersistentDataType.INTEGER))
            d.set(Main.boughtLivesKey, PersistentDataType.INTEGER, 0);
        // Each bought life raises the price by nextLifePrice; with lifePrice 100, nextLifePrice 50
        // and 2 lives bought, 100 + 2 * 50 = 200.
        int price = lifePrice + d.get(Main.boughtLivesKey, PersistentDataType.INTEGER) * nextLifePrice;
        int points = d.get(Main.pointsKey, PersistentDataType.INTEGER);
        // Points are checked before deaths, so a player short of points is told the shortfall
        // (price - points) even with all lives full.
        if (points < price)
            player.sendMessage(ChatColor.RED + Main.getString("error.enoughtpoints") + (price - points));
        else if (d.get(Main.deathKey, PersistentDataType.INTEGER) == 0)
            player.sendMessage(ChatColor.RED + Main.getString("error.alllives"));
        else {
            // A purchase raises the bought count, spends the price and removes one death, which
            // adds one life.
            d.set(Main.boughtLivesKey, PersistentDataType.INTEGER, d.get(Main.boughtLivesKey, PersistentDataType.INTEGER) + 1);
            d.set(Main.pointsKey, PersistentDataType.INTEGER, d.get(Main.pointsKey, PersistentDataType.INTEGER) - price);
            d.set(Main.deathKey, PersistentDataType.INTEGER, d.get(Main.deathKey, PersistentDataType.INTEGER) - 1);
            player.sendMessage(ChatColor.GREEN + Main.getString("success.boughtlives"));
        }
        // Both displays are refreshed on every outcome, refusals included.
        updateLives(player);
        updatePoints(player);
    }
}
