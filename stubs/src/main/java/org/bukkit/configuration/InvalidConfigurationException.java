package org.bukkit.configuration;

/** Stand-in: a configuration file that is no YAML section. */
public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
