// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** YAML values read by dotted paths, falling back to the defaults where a path is missing. */
public abstract class FileConfiguration {
    private Map<?, ?> values = new HashMap<>();
    private FileConfiguration defaults;
    private final Options options = new Options();

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader reader) throws InvalidConfigurationException {
        Object root;
        try {
            root = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (root != null && !(root instanceof Map))
            throw new InvalidConfigurationException("Top level is not a Map.");
        values = root == null ? new HashMap<>() : (Map<?, ?>) root;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = values;
        for (String part : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /**
     * A value that is present but not a number gives 0 here, unlike Bukkit, which then falls back
     * to the default's number.
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /**
     * Likewise a present non-boolean value gives false here, where Bukkit falls back to the
     * default.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public Options options() {
        return options;
    }

    /** copyDefaults only takes effect when a configuration is saved, which nothing here does. */
    public static class Options {
        public Options copyDefaults(boolean value) {
            return this;
        }
    }
}
