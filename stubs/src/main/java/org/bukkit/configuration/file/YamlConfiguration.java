// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
