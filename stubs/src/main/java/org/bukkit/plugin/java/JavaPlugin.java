// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private String name;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public final void init(Server server, File dataFolder, String name) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.name = name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public Logger getLogger() {
        // Spigot gives a PluginLogger that prefixes messages with the plug-in name; this stub
        // gives a plain named Logger.
        return Logger.getLogger(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return server;
    }

    /** A file of the plug-in's jar, or null. */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** The data folder's config.yml, with the bundled config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            FileConfiguration defaults = new YamlConfiguration();
            File file = new File(dataFolder, "config.yml");
            try {
                // With no bundled config.yml this throws NullPointerException, while Spigot leaves
                // the config without defaults.
                defaults.load(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8));
                if (file.exists())
                    config.load(file);
            } catch (IOException | InvalidConfigurationException e) {
                // Spigot reports this through the server log, not standard output.
                System.out.println("Cannot load " + file + ": " + e);
            }
            config.setDefaults(defaults);
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try {
                FileUtils.copyInputStreamToFile(getResource("config.yml"), file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
