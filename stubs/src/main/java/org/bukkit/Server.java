// Stand-in for the Spigot 1.16.5 server (see README): not the real API. It loads the plug-in that
// plugin.yml names, fires events, runs commands, and has a console that plays each job from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.advancement.Advancement;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    /** The console has every permission. */
    public final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server() {
        // Each new Server replaces the static one, whereas Bukkit.setServer refuses a second
        // server; re-enabling in the tests depends on this.
        Bukkit.server = this;
    }

    /** Enables the plug-in that plugin.yml names, with the data folder pluginsFolder/name. */
    public JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put(name.toString(), new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        String name = (String) description.get("name");
        plugin.init(this, new File(pluginsFolder, name), name);
        plugin.onEnable();
        return plugin;
    }

    /**
     * Returns the server itself, unlike Bukkit, where the plug-in manager is a separate object.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plug-in argument is ignored, unlike Bukkit, which ties each listener to its plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Calls each @EventHandler method of the registered listeners whose parameter takes the event. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        // Handlers run in registration and reflection order, with none of the EventPriority
        // sorting or ignoreCancelled check that Bukkit applies.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    /** Runs a command line, without its slash, as the sender. */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null)
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The completions for the last word of a command line; a trailing space starts an empty word. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        Command command = commands.get(words[0].toLowerCase());
        return command == null ? Arrays.asList() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player getPlayer(String name) {
        // Only an exact name matches, ignoring case, unlike Bukkit, which falls back to an online
        // player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    /** A player joins; one who joined before keeps their data. */
    public Player join(String name) throws ReflectiveOperationException {
        Player player = players.computeIfAbsent(name.toLowerCase(), key -> new CraftPlayer(name));
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Plays one console line; see the README. */
    public void console(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        List<String> playerLines = Arrays.asList("op", "advancement", "hold", "damage", "death", "kill", "as", "tab");
        if (words[0].equals("join")) {
            join(words[1]);
            return;
        }
        if (!playerLines.contains(words[0])) {
            dispatchCommand(console, line.trim());
            return;
        }
        Player player = getPlayer(words[1]);
        if (player == null) {
            System.out.println("No player named " + words[1] + " has joined.");
            return;
        }
        // For as and tab: the rest of the line, with a trailing space kept for tab.
        String commandLine = line.replaceFirst("^\\s*\\S+ +\\S+ +", "");
        switch (words[0]) {
            case "op":
                player.op = true;
                break;
            case "advancement":
                callEvent(new PlayerAdvancementDoneEvent(player, new Advancement(new NamespacedKey("minecraft", words[2]))));
                break;
            case "hold":
                ItemStack item = new ItemStack(Material.valueOf(words[3]));
                if (words[2].equals("mainhand"))
                    player.getInventory().setItemInMainHand(item);
                else if (words[2].equals("offhand"))
                    player.getInventory().setItemInOffHand(item);
                else
                    throw new IllegalArgumentException("no hand " + words[2]);
                break;
            case "damage":
                callEvent(new EntityDamageEvent(player, Double.parseDouble(words[2])));
                break;
            case "death":
                callEvent(new PlayerDeathEvent(player));
                break;
            case "kill":
                callEvent(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(words[2]), player)));
                break;
            case "as":
                dispatchCommand(player, commandLine);
                break;
            default:
                System.out.println(tabComplete(player, commandLine));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new File("plugins"));
        System.out.println("9HP enabled; type a line (see the README), or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.console(line);
            } catch (Exception e) {
                System.out.println("Cannot play \"" + line + "\": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        plugin.onDisable();
    }
}
