/*
 * Handles the buy command for players: with no arguments it quotes the price of the next life, and
 * with accept it makes the purchase through Functions.buyLife.
 */
package ru.brilara.hp.cmds;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

import ru.brilara.hp.Functions;
import ru.brilara.hp.Main;

public class Buy implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        int lifePrice = Main.inst().getConfig().getInt("points.lifePrice");
        int nextLifePrice = Main.inst().getConfig().getInt("points.nextLifePrice");
        // Non-player senders, and any first argument other than accept, get no reply.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length > 0) {
                if (args[0].equals("accept"))
                    Functions.buyLife(player);
                return true;
            }
            PersistentDataContainer d = player.getPersistentDataContainer();
            // Defaulting the count to 0 gives the price formula a value for players who have never
            // bought.
            if (!d.has(Main.boughtLivesKey, PersistentDataType.INTEGER))
                d.set(Main.boughtLivesKey, PersistentDataType.INTEGER, 0);
            // Same formula as Functions.buyLife, so the quoted price matches what accept charges.
            int price = lifePrice + d.get(Main.boughtLivesKey, PersistentDataType.INTEGER) * nextLifePrice;
            sender.sendMessage(ChatColor.GOLD + Main.getString("info.buy") + price);
            sender.sendMessage(ChatColor.GOLD + Main.getString("info.buyaccept"));
            return true;
        }
        return true;
    }
}
