/*
 * Handles the admin command with subcommands setpoints, setlives and reset, each naming an online
 * player. A subcommand finds the player, checks the 9hp.admin permission, validates the number
 * where one is needed, writes the player's persistent data and then refreshes the tab-list score
 * and name through Functions. No arguments, an unknown subcommand, a missing player name, a wrong
 * argument count, or a missing permission for the first two all fall through to the help text at
 * the end.
 */
package ru.brilara.hp.cmds;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;

public class Admin implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Read before any argument check; only setlives uses it.
        int maxLives = Main.inst().getConfig().getInt("maxLives");
        Player player;
        if (args.length > 0) {
            PersistentDataContainer d;
            switch (args[0].toLowerCase()) {
                case "setpoints":
                    if (args.length < 2) break;
                    // Bukkit.getPlayer finds only online players. The lookup comes before the
                    // permission check, so a sender without 9hp.admin still gets the not-found
                    // message.
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + Main.getString("error.playernotfound"));
                        return true;
                    }
                    // Without permission the switch breaks out to the help text instead of
                    // reporting the denial.
                    if (!sender.hasPermission("9hp.admin")) break;
                    if (args.length == 3) {
                        // Keeps digits and a leading minus, so "-5" stays "-5" and "1e3" becomes
                        // "13".
                        args[2] = args[2].replaceAll("(?!^-\\d)[^0-9]", "");
                        // Empty after stripping means no digits were given, e.g. "abc"; a lone "-"
                        // also strips to empty.
                        if (args[2].equals("")) {
                            sender.sendMessage(ChatColor.RED + Main.getString("error.wrongpoints"));
                            return true;
                        }
                        // Compared as doubles, so a digit string beyond the int range gets these
                        // messages instead of making parseInt throw.
                        if (Double.parseDouble(args[2]) > 1000000000) {
                            sender.sendMessage(ChatColor.RED + Main.getString("error.maxpoints"));
                            return true;
                        }
                        // Only a leading minus survives stripping, so this catches inputs such as
                        // "-5".
                        if (Double.parseDouble(args[2]) < 0) {
                            sender.sendMessage(ChatColor.RED + Main.getString("error.negativepoints"));
                            return true;
                        }
                        d = player.getPersistentDataContainer();
                        // The checks above keep the value within 0..1000000000, so parseInt gets a
                        // number that fits an int.
                        d.set(Main.pointsKey, PersistentDataType.INTEGER, Integer.parseInt(args[2]));
                        sender.sendMessage(ChatColor.GREEN + Main.getString("success.updatepoints").replace("%player%", player.getName()));
                        // Both displays are refreshed so the tab list shows the new value at once.
                        Functions.updatePoints(player);
                        Functions.updateLives(player);
                        return true;
                    }
                    break;
                case "setlives":
                    if (args.length < 2) break;
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + Main.getString("error.playernotfound"));
                        return true;
                    }
                    if (!sender.hasPermission("9hp.admin")) break;
                    if (args.length == 3) {
                        args[2] = args[2].replaceAll("(?!^-\\d)[^0-9]", "");
                        if (args[2].equals("")) {
                            sender.sendMessage(ChatColor.RED + Main.getString("error.wronglives"));
                            return true;
                        }
                        if (Double.parseDouble(args[2]) < 0) {
                            sender.sendMessage(ChatColor.RED + Main.getString("error.negativelives"));
                            return true;
                        }
                        // Lives are limited by the config maxLives, as in updateLives.
                        if (Double.parseDouble(args[2]) > maxLives) {
                            sender.sendMessage(ChatColor.RED + Main.getString("error.maxlives"));
                            return true;
                        }
                        d = player.getPersistentDataContainer();
                        // Lives are stored as deaths: with maxLives 9, setting 3 lives writes 9 -
                        // 3 = 6 deaths, and setting 0 lives writes 9.
                        d.set(Main.deathKey, PersistentDataType.INTEGER, maxLives - Integer.parseInt(args[2]));
                        sender.sendMessage(ChatColor.GREEN + Main.getString("success.updatelives").replace("%player%", player.getName()));
                        Functions.updatePoints(player);
                        Functions.updateLives(player);
                        return true;
                    }
                    break;
                case "reset":
                    if (args.length < 2) break;
                    player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + Main.getString("error.playernotfound"));
                        return true;
                    }
                    // Unlike the other subcommands, a sender without permission gets no message
                    // here, since this case returns true either way.
                    if (sender.hasPermission("9hp.admin") && args.length >= 2) {
                        d = player.getPersistentDataContainer();
                        d.set(Main.pointsKey, PersistentDataType.INTEGER, 0);
                        // Zeroing deaths restores all maxLives lives, and zeroing the bought count
                        // returns the life price to its base value.
                        d.set(Main.advCompKey, PersistentDataType.INTEGER, 0);
                        d.set(Main.deathKey, PersistentDataType.INTEGER, 0);
                        d.set(Main.boughtLivesKey, PersistentDataType.INTEGER, 0);
                        sender.sendMessage(ChatColor.GREEN + Main.getString("success.resetstat").replace("%player%", player.getName()));
                        Functions.updatePoints(player);
                        Functions.updateLives(player);
                    }
                    return true;
            }
        }

        // Help text, reached through break or when no arguments are given; the § codes set colours
        // and formatting.
        sender.sendMessage("§b§l§m                  §6 9HP §b§l§m                  ");
        sender.sendMessage(" §b§l- §6/9hp setpoints §b⇒ §a" + Main.getString("help.setpoints"));
        sender.sendMessage(" §b§l- §6/9hp setlives §b⇒ §a" + Main.getString("help.setlives"));
        sender.sendMessage(" §b§l- §6/9hp reset §b⇒ §a" + Main.getString("help.resetstat"));
        sender.sendMessage("§b§l§m                                         ");

        // Every path returns true, so Bukkit never prints the command's usage message.
        return true;
    }
}
