/*
 * Offers case-insensitive prefix matches: the first argument against setpoints, setlives and
 * reset, the second against online players' names, and any other position gets an empty list.
 */
package ru.brilara.hp.tabcomplete;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Completes /9hp: the sub-command first, then an online player's name.
 */
public class AdminTab implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> list = new ArrayList<>();
        if (args.length == 1) {
            for (String sub : new String[]{"setpoints", "setlives", "reset"})
                if (sub.startsWith(args[0].toLowerCase()))
                    list.add(sub);
        } else if (args.length == 2) {
            // Matching lowercases both sides, but the name is added as spelled, so "b" offers
            // "Bob".
            for (Player player : Bukkit.getOnlinePlayers())
                if (player.getName().toLowerCase().startsWith(args[1].toLowerCase()))
                    list.add(player.getName());
        }
        return list;
    }
}
