package ru.brilara.hp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        Files.write(new File(plugins, "9HP/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        enable();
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
    void writesItsFilesAndSpeaksTheConfiguredLanguage() throws Exception {
        for (String file : new String[]{"config.yml", "lang/en_US.yml", "lang/ru_RU.yml"})
            assertTrue(new File(plugins, "9HP/" + file).isFile(), file);
        server.dispatchCommand(alice, "buy");
        assertTrue(alice.seen.contains("chat §6The next life costs 100"), alice.seen.toString());
        enable("language: ru_RU");
        server.dispatchCommand(alice, "buy");
        assertTrue(alice.seen.contains("chat §6Следующая жизнь стоит 100"), alice.seen.toString());
    }
}
