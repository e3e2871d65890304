/*
 * Plugin entry point that registers listeners and commands, writes the default config on first
 * run, then creates the persistent-data keys and loads the message file chosen by the config's
 * language value. The keys, language code and messages sit in static fields that the other classes
 * reach through Main and inst(), so they are unset until onEnable has finished.
 */
package ru.brilara.hp;

import java.io.File;
import java.io.IOException;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;
import org.bukkit.plugin.java.JavaPlugin;

import ru.brilara.hp.cmds.Admin;
import ru.brilara.hp.cmds.Buy;
import ru.brilara.hp.events.EntityDamage;
import ru.brilara.hp.events.EntityDeath;
import ru.brilara.hp.events.PlayerAdvancementDone;
import ru.brilara.hp.events.PlayerDeath;
import ru.brilara.hp.events.PlayerJoin;
import ru.brilara.hp.tabcomplete.AdminTab;

public class Main extends JavaPlugin {

    private static Main instance;

    /**
     * Keys for the per-player integers in each player's persistent data container; a NamespacedKey
     * built from a plugin takes the plugin's name as its namespace.
     */
    public static NamespacedKey advCompKey, pointsKey, deathKey, boughtLivesKey;
    public static String local;
    private File EN_languageFile, RU_languageFile;
    private File localDir, languageFile;
    private static FileConfiguration language;

    /**
     * Copies the bundled en_US.yml and ru_RU.yml into the lang folder, then loads the file named
     * after local.
     */
    private void initLanguages() {
        localDir = new File(getDataFolder() + File.separator + "lang");
        if (!localDir.exists())
            localDir.mkdirs();
        // Each bundled file is written only when no copy is on disk, so edits are kept.
        EN_languageFile = new File(localDir.getPath(), "en_US.yml");
        if (!EN_languageFile.exists()) {
            try {
                FileUtils.copyInputStreamToFile(getResource("en_US.yml"), EN_languageFile);
            } catch (IOException ignored) {
            }
        }
        RU_languageFile = new File(localDir.getPath(), "ru_RU.yml");
        if (!RU_languageFile.exists()) {
            try {
                FileUtils.copyInputStreamToFile(getResource("ru_RU.yml"), RU_languageFile);
            } catch (IOException ignored) {
            }
        }
        language = new YamlConfiguration();
        // Any other language code works if a matching file is placed in the lang folder.
        languageFile = new File(getDataFolder() + "/lang/", local + ".yml");
        try {
            // Load errors are logged. The language then stays empty, getString returns null, and
            // messages show "null".
            language.load(languageFile);
        } catch (IOException | InvalidConfigurationException e) {
            getLogger().warning("Cannot load " + languageFile + ": " + e);
        }
    }

    private void init() {
        advCompKey = new NamespacedKey(inst(), "advancementsCompleted");
        pointsKey = new NamespacedKey(inst(), "points");
        deathKey = new NamespacedKey(inst(), "death");
        boughtLivesKey = new NamespacedKey(inst(), "boughtLivesKey");
        // Must be set before initLanguages, which builds the file name from it.
        local = getConfig().getString("language");
        initLanguages();
    }

    /**
     * A path absent from the loaded file also returns null.
     */
    public static String getString(String path) {
        return language.getString(path);
    }

    @Override
    public void onEnable() {
        // Set first, because init and every static accessor go through inst().
        instance = this;
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
        getServer().getPluginManager().registerEvents(new PlayerAdvancementDone(), this);
        getServer().getPluginManager().registerEvents(new EntityDamage(), this);
        getServer().getPluginManager().registerEvents(new EntityDeath(), this);
        // Both commands must be declared in the plugin descriptor, or getPluginCommand returns
        // null here.
        getServer().getPluginCommand("9hp").setExecutor(new Admin());
        getServer().getPluginCommand("buy").setExecutor(new Buy());
        getServer().getPluginCommand("9hp").setTabCompleter(new AdminTab());
        File config = new File(getDataFolder() + File.separator + "config.yml");
        // Defaults are copied only when config.yml is missing, so an existing file is left as it
        // is.
        if (!config.exists()) {
            getConfig().options().copyDefaults(true);
            saveDefaultConfig();
        }
        // Runs after the config exists because init reads the language setting from it.
        init();
    }

    @Override
    public void onDisable() {
    }

    public static Main inst() {

        return instance;
    }
}
