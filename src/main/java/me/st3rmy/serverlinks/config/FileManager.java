/*
 * Keeps one YAML file in a folder loaded as a FileConfiguration. A missing file is first filled
 * from the bundled resource of the same name, and reset overwrites the file with that resource.
 * Each load replaces the object that getConfig returns.
 */
package me.st3rmy.serverlinks.config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileManager {

    private final File file;
    private FileConfiguration config;

    public FileManager(File folder, String name) {
        this.file = new File(folder, name);
        if (!file.exists()) {
            copyDefault();
        }
        reload();
    }

    public void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void reset() {
        copyDefault();
        reload();
    }

    public FileConfiguration getConfig() {
        return config;
    }

    private void copyDefault() {
        file.getParentFile().mkdirs();
        // The resource is read from the classpath root under the file's bare name, so a name like
        // sub/links.yml reads /links.yml.
        try (InputStream in = FileManager.class.getResourceAsStream("/" + file.getName())) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
