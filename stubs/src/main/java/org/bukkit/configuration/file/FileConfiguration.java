package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for Bukkit's file configuration: a tree of sections read from and written to a YAML
 * file with SnakeYAML. A path is dotted keys into nested sections; an absent value reads as null,
 * 0, false or an empty list.
 */
public abstract class FileConfiguration {
    private volatile Map<String, Object> root = new LinkedHashMap<>();

    public void load(File file) throws IOException, InvalidConfigurationException {
        Object data;
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            data = new Yaml().load(in);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException(file + " is no YAML section");
        }
        root = section(data);
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // A missing folder makes this throw, whereas Bukkit creates missing parent folders before
        // writing.
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }

    /** Makes the sections on the path as needed; null removes the key. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /** Any scalar as text: a stored 5 reads "5". */
    public String getString(String path) {
        Object value = get(path);
        // A section reads as null here, whereas Bukkit returns the section's text form.
        return value == null || value instanceof Map ? null : value.toString();
    }

    public String getString(String path, String def) {
        String value = getString(path);
        return value == null ? def : value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        ArrayList<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            for (Object value : values) {
                // Any non-null element is kept, nested lists and maps too, whereas Bukkit keeps
                // only strings and primitive wrappers.
                if (value != null) {
                    list.add(value.toString());
                }
            }
        }
        return list;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            for (Object value : values) {
                // Only numbers count here, whereas Bukkit also parses numeric strings and reads
                // characters as their codes.
                if (value instanceof Number number) {
                    list.add(number.intValue());
                }
            }
        }
        return list;
    }

    /** YAML keys may be numbers or booleans; paths name them as text. */
    private static Map<String, Object> section(Object data) {
        Map<String, Object> section = new LinkedHashMap<>();
        if (data instanceof Map<?, ?> map) {
            map.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? section(value) : value));
        }
        return section;
    }
}
