package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

/** Stand-in for Bukkit's YAML configuration (see FileConfiguration). */
public class YamlConfiguration extends FileConfiguration {
    /** A missing or empty file gives an empty configuration; an unreadable one is printed. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.load(file);
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }
        return config;
    }
}
