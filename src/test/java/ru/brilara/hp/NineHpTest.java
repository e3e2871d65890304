/*
 * Enables the plug-in on an in-process Server over a temporary plugins folder and joins Alice,
 * then feeds it console lines, commands and tab completions, checking what each Player recorded in
 * seen or the integers stored under the Main keys. enable(String) rewrites config.yml and enables
 * again on a new Server, so files in the folder carry over but the old players and their counters
 * do not. set jumps straight to a state such as 160 points and one death without playing for it.
 */
package ru.brilara.hp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables 9HP through the server stand-in, as a server does from plugin.yml, and plays each job.
 */
class NineHpTest {
    /**
     * JUnit gives each test a fresh empty folder, so the plug-in's data folder plugins/9HP starts
     * empty every time.
     */
    @TempDir
    File plugins;
    Server server;
    Player alice;

    @BeforeEach
    void enable() throws Exception {
        server = new Server();
        server.load(plugins);
        alice = server.join("Alice");
    }

    /** Writes config.yml into the data folder and enables the plug-in on a new server. */
    void enable(String config) throws Exception {
        // Relies on the earlier enable having made plugins/9HP, since Files.write creates no
        // missing folders; the whole file is replaced, so it holds only the keys given here.
        Files.write(new File(plugins, "9HP/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        enable();
    }

    /**
     * Each line goes to Server.console, whose first word picks a player action such as damage or
     * as, or else runs the line as a console command.
     */
    void play(String... lines) throws Exception {
        for (String line : lines)
            server.console(line);
    }

    static int get(Player player, NamespacedKey key) {
        return player.getPersistentDataContainer().get(key, PersistentDataType.INTEGER);
    }

    static void set(Player player, NamespacedKey key, int value) {
        player.getPersistentDataContainer().set(key, PersistentDataType.INTEGER, value);
    }

    static String last(Player player) {
        return player.seen.get(player.seen.size() - 1);
    }

    @Test
    void writesItsFilesOnceAndSpeaksTheConfiguredLanguage() throws Exception {
        for (String file : new String[]{"config.yml", "lang/en_US.yml", "lang/ru_RU.yml"})
            assertTrue(new File(plugins, "9HP/" + file).isFile(), file);
        server.dispatchCommand(alice, "buy");
        assertTrue(alice.seen.contains("chat §6The next life costs 100"), alice.seen.toString());
        enable("language: ru_RU");
        server.dispatchCommand(alice, "buy");
        assertTrue(alice.seen.contains("chat §6Следующая жизнь стоит 100"), alice.seen.toString());
        // Replaces the English file with only info.buy, whose quoted value keeps its trailing
        // space; the expected "Edited 100" shows the next enable read this file instead of writing
        // it again.
        Files.write(new File(plugins, "9HP/lang/en_US.yml").toPath(),
                "info:\n  buy: \"Edited \"".getBytes(StandardCharsets.UTF_8));
        enable("language: en_US");
        server.dispatchCommand(alice, "buy");
        assertTrue(alice.seen.contains("chat §6Edited 100"), alice.seen.toString());
    }

    @Test
    void joinStartsDeathsAndPointsAtZeroOnceAndGivesOneHeart() throws Exception {
        // Max health and health of 2.0 make one heart; 9 lives show in green and the score starts
        // at 0.
        assertEquals(Arrays.asList("max health 2.0", "health 2.0", "tab list Alice §a9", "points score 0"), alice.seen);
        set(alice, Main.deathKey, 3);
        // The same Player rejoins; after the four lines of the first join, entry 6 is the tab-list
        // line of the second, where 9 − 3 = 6 lives show in yellow, so the stored deaths were
        // kept.
        server.join("Alice");
        assertEquals("tab list Alice §e6", alice.seen.get(6));
    }

    @Test
    void advancementsEarnPointsDoublingEveryThreshold() throws Exception {
        play("advancement Alice story/mine_stone", "advancement Alice recipes/food/bread", "advancement Alice end/kill_dragon");
        assertEquals(1, get(alice, Main.pointsKey));
        set(alice, Main.advCompKey, 10);
        // With the completion count forced to 10, one more advancement raises the shown score from
        // 1 to 4.
        play("advancement Alice story/smelt_iron");
        assertEquals("points score 4", last(alice));
    }

    @Test
    void totemOnALethalHitCostsPointsOrIsDroppedWhenTooFew() throws Exception {
        // Health is 2.0 after joining, so 1 damage is not lethal and the offhand totem stays; 2
        // damage is lethal, and with 0 points the totem is dropped.
        play("hold Alice offhand TOTEM_OF_UNDYING", "damage Alice 1");
        assertEquals(Material.TOTEM_OF_UNDYING, alice.getInventory().getItemInOffHand().getType());
        play("damage Alice 2");
        assertEquals(Material.AIR, alice.getInventory().getItemInOffHand().getType());
        assertTrue(alice.seen.contains("drop TOTEM_OF_UNDYING"));
        set(alice, Main.pointsKey, 60);
        // With 60 points the lethal 5 damage leaves the main-hand totem in place and costs 60 − 10
        // = 50 points.
        play("hold Alice mainhand TOTEM_OF_UNDYING", "damage Alice 5");
        assertEquals(Material.TOTEM_OF_UNDYING, alice.getInventory().getItemInMainHand().getType());
        assertEquals(10, get(alice, Main.pointsKey));
    }

    @Test
    void bossKillsRewardTheKillerWhenEnabled() throws Exception {
        play("kill Alice WITHER", "kill Alice ENDER_DRAGON");
        assertEquals(300, get(alice, Main.pointsKey));
        // enable makes a new Server and a new Alice at 0 points, so the 0 below shows the disabled
        // kills paid nothing.
        enable("wither:\n  enable: false\nenderdragon:\n  enable: false");
        play("kill Alice WITHER", "kill Alice ENDER_DRAGON");
        assertEquals(0, get(alice, Main.pointsKey));
    }

    @Test
    void deathsCostLivesOfMaxLivesAndTheLastMakesASpectator() throws Exception {
        enable("maxLives: 3");
        Player bob = server.join("Bob");
        // Drops Bob's own join lines so only what Alice's death broadcasts is left to compare.
        bob.seen.clear();
        play("death Alice");
        assertEquals(Arrays.asList("chat §cAlice has lost a life", "title  ", "subtitle Alice has lost a life"), bob.seen);
        assertEquals("tab list Alice §e2", last(alice));
        play("death Alice", "death Alice");
        assertTrue(alice.seen.contains("game mode SPECTATOR"));
        assertEquals("subtitle Alice has lost the last life and leaves the game", last(bob));
    }

    @Test
    void buyQuotesRisingPricesAndSellsALostLife() throws Exception {
        play("as Alice buy accept");
        assertTrue(alice.seen.contains("chat §cYou don't have enough points. Missing: 100"), alice.seen.toString());
        set(alice, Main.pointsKey, 160);
        set(alice, Main.deathKey, 1);
        // 160 points and one death: the purchase costs 100, leaving 60 points and 0 deaths, and
        // the next quote is 150.
        play("as Alice buy accept", "as Alice buy");
        assertEquals(60, get(alice, Main.pointsKey));
        assertEquals(0, get(alice, Main.deathKey));
        assertTrue(alice.seen.contains("chat §6The next life costs 150"));
        set(alice, Main.pointsKey, 1000);
        // With no deaths there is no lost life to buy back, so even 1000 points are kept.
        play("as Alice buy accept");
        assertTrue(alice.seen.contains("chat §cYou have all your lives."));
        assertEquals(1000, get(alice, Main.pointsKey));
    }

    @Test
    void setpointsSetsPointsAndRefusesBadInput() throws Exception {
        Player bob = server.join("Bob");
        play("as Bob 9hp setpoints Alice 5");
        assertTrue(last(bob).startsWith("chat §b§l§m"));
        // Player.hasPermission returns op, so this grants the admin permission for the lines
        // below.
        bob.op = true;
        bob.seen.clear();
        // Each command gives one reply, in order; 2000000000 is a valid number, so it is refused
        // by the 1000000000 limit, not by the number check.
        play("as Bob 9hp setpoints Alice 500", "as Bob 9hp setpoints Zed 1", "as Bob 9hp setpoints Alice x",
                "as Bob 9hp setpoints Alice 2000000000");
        assertEquals(500, get(alice, Main.pointsKey));
        assertEquals(Arrays.asList("chat §aAlice's points are updated.", "chat §cPlayer not found.",
                "chat §cGive the points as a number.", "chat §cPoints can't be more than 1000000000."), bob.seen);
    }

    @Test
    void setlivesStoresDeathsAndRefusesBadInput() throws Exception {
        // The console has every permission, so no op is needed; 7 lives are stored as 9 − 7 = 2
        // deaths under the default of 9 lives.
        play("9hp setlives Alice 7");
        assertEquals("tab list Alice §e7", last(alice));
        alice.op = true;
        play("as Alice 9hp setlives Alice x", "as Alice 9hp setlives Alice 10");
        assertEquals(2, get(alice, Main.deathKey));
        assertEquals(Arrays.asList("chat §cGive the lives as a number.", "chat §cLives can't be more than maxLives."),
                alice.seen.subList(alice.seen.size() - 2, alice.seen.size()));
    }

    @Test
    void resetZeroesAllFourCounters() throws Exception {
        NamespacedKey[] keys = {Main.pointsKey, Main.advCompKey, Main.deathKey, Main.boughtLivesKey};
        for (NamespacedKey key : keys)
            set(alice, key, 3);
        play("9hp reset Alice");
        for (NamespacedKey key : keys)
            assertEquals(0, get(alice, key));
    }

    @Test
    void adminWithoutAKnownSubcommandShowsHelp() throws Exception {
        alice.op = true;
        alice.seen.clear();
        // The bare command and an unknown sub-command both print help, ten chat lines in all.
        play("as Alice 9hp", "as Alice 9hp foo");
        assertEquals(10, alice.seen.size());
        assertEquals("chat  §b§l- §6/9hp setpoints §b⇒ §a<player> <points>: set the player's points", alice.seen.get(6));
    }

    @Test
    void adminTabCompletesSubcommandsThenPlayers() throws Exception {
        server.join("Bob");
        assertEquals(Arrays.asList("setpoints", "setlives"), server.tabComplete(alice, "9hp se"));
        assertEquals(Arrays.asList("Bob"), server.tabComplete(alice, "9hp reset b"));
        // The trailing space makes a third, empty argument, for which nothing is offered.
        assertEquals(Arrays.asList(), server.tabComplete(alice, "9hp reset Bob "));
    }
}
