/*
 * Counts each player death against a lives limit and announces it to everyone online. The stored
 * death counter is bumped and then compared with maxLives. A player who has used up their lives is
 * switched to spectator mode and a leave message is broadcast; any other death broadcasts a
 * lost-life message. Each broadcast is a red chat line plus a title with a blank heading and the
 * message as its subtitle, and both paths end with Functions.updateLives.
 */
package ru.brilara.hp.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;
import ru.brilara.hp.Titles;

public class PlayerDeath implements Listener {


    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        PersistentDataContainer data = player.getPersistentDataContainer();
        int death = data.get(Main.deathKey, PersistentDataType.INTEGER);
        data.set(Main.deathKey, PersistentDataType.INTEGER, death + 1);
        death = data.get(Main.deathKey, PersistentDataType.INTEGER);
        // Same as death >= maxLives: with maxLives 3, deaths 1 and 2 cost a life and the third
        // makes the player a spectator.
        if (death > Main.inst().getConfig().getInt("maxLives") - 1) {
            player.setGameMode(GameMode.SPECTATOR);
            String dm = Main.getString("info.leaves").replace("%player%", player.getName());
            for (Player onplayer : Bukkit.getOnlinePlayers()) {
                onplayer.sendMessage(ChatColor.RED + dm);
                Titles.sendTitle(onplayer, "{\"text\":\" \"}", new int[]{20, 60, 20});
                Titles.sendSubtitle(onplayer, "{\"text\":\"" + dm + "\",\"color\":\"red\"}");
            }
        } else {
            String dm = Main.getString("info.lostlife").replace("%player%", player.getName());
            for (Player onplayer : Bukkit.getOnlinePlayers()) {
                onplayer.sendMessage(ChatColor.RED + dm);
                Titles.sendTitle(onplayer, "{\"text\":\" \"}", new int[]{20, 60, 20});
                Titles.sendSubtitle(onplayer, "{\"text\":\"" + dm + "\",\"color\":\"red\"}");
            }
        }

        Functions.updateLives(player);
    }

}
