// Stand-in for the Bukkit API: a configuration loaded from a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<?, ?> root) {
        super(root);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        // A missing file gives an empty configuration silently, and malformed YAML throws here,
        // whereas Bukkit logs both cases and returns an empty configuration.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object root = new Yaml().load(reader);
            return new YamlConfiguration(root instanceof Map ? (Map<?, ?>) root : Collections.emptyMap());
        } catch (IOException e) {
            return new YamlConfiguration(Collections.emptyMap());
        }
    }
}
