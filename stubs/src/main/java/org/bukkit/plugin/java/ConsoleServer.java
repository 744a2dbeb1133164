// Stand-in for a Minecraft server: loads one plug-in jar (or classes folder) as a server does, enables it,
// and runs the commands typed on standard input, as the console or, after "@Name", as a player with no permission.
package org.bukkit.plugin.java;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsoleServer {

    private final JavaPlugin plugin;
    private final Map<String, PluginCommand> commands;
    private final List<String> sent = new ArrayList<>();

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            sent.add(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    private final Player player = new Player() {
        public void sendMessage(String message) {
            sent.add(message);
        }

        public boolean hasPermission(String name) {
            return false;
        }
    };

    private ConsoleServer(JavaPlugin plugin, Map<String, PluginCommand> commands) {
        this.plugin = plugin;
        this.commands = commands;
    }

    // The plug-in's own classes come from its jar first, so that each load starts them afresh.
    public static ConsoleServer load(File jar, File workingDirectory) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, JavaPlugin.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, PluginCommand> commands = new HashMap<>();
        // Only the command names are read. Aliases and permission entries in plugin.yml are
        // ignored, whereas Bukkit registers aliases and tests the declared permission before the
        // executor runs.
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(command.toString().toLowerCase(), new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(workingDirectory, "plugins/" + name), commands);
        plugin.onEnable();
        return new ConsoleServer(plugin, commands);
    }

    // Runs a line such as "/discord", "serverlinks reload" or "@Steve /discord"; returns the messages sent.
    public List<String> dispatch(String line) {
        sent.clear();
        CommandSender sender = line.startsWith("@") ? player : console;
        String[] words = line.replaceFirst("^@\\S*", "").trim().replaceFirst("^/", "").split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            // The executor's boolean result is ignored here, whereas Bukkit sends the plugin.yml
            // usage text when the executor returns false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return new ArrayList<>(sent);
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
        ConsoleServer server = load(new File(args[0]), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.dispatch(line).forEach(System.out::println);
        }
        server.stop();
    }
}
