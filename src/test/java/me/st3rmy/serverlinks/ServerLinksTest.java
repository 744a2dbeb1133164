/*
 * Loads the plug-in from target/classes into ConsoleServer with a fresh temporary working
 * directory for each test. Command lines go through dispatch, and the joined replies are compared
 * with exact or partial expected text. Some tests edit the config.yml written to disk between
 * commands to check that reload, reset and the disabled-command list take effect.
 */
package me.st3rmy.serverlinks;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServerLinksTest {

    /**
     * The serverlinks subcommand replies and the refusal messages in these tests begin with this
     * prefix, while the /discord reply has none.
     */
    private static final String PREFIX = "§8[§bServerLinks§8] ";
    private static final String DISCORD = "\n§9Discord: §fhttps://discord.gg/example\n \n";
    /**
     * Each name must be a command key in plugin.yml, because dispatch lowercases the first word
     * and looks it up there; any other word gets the unknown-command text, and the check fails.
     */
    private static final String[] LINK_COMMANDS = {"website", "forum", "store", "discord", "teamspeak",
            "telegram", "instagram", "facebook", "tiktok", "youtube", "twitch"};

    @TempDir
    File directory;
    private ConsoleServer server;
    private Path config;

    @BeforeEach
    void start() throws Exception {
        // A new load before each test runs onEnable again against an empty temporary folder, where
        // the plug-in must write plugins/ServerLinks/config.yml for config to point at.
        server = ConsoleServer.load(new File("target/classes"), directory);
        config = directory.toPath().resolve("plugins/ServerLinks/config.yml");
    }

    private String send(String line) {
        // Joins the messages of one dispatch with newlines, so a multi-line reply compares as one
        // string; dispatch discards messages from earlier lines.
        return String.join("\n", server.dispatch(line));
    }

    private void edit(String from, String to) throws Exception {
        // A plain text replace of every match, with no YAML parsing; if from is absent, the file
        // is rewritten unchanged and only a later assertion fails.
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        Files.write(config, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void firstStartWritesTheDefaultConfigAndEachLinkCommandShowsItsOwnLink() throws Exception {
        // A byte-for-byte match with the built resource shows that the first start copied the file
        // rather than writing a re-serialised configuration.
        assertArrayEquals(Files.readAllBytes(new File("target/classes/config.yml").toPath()), Files.readAllBytes(config));
        assertEquals(DISCORD, send("/discord"));
        for (String name : LINK_COMMANDS) {
            // Lowercasing the reply lets a capitalised label match the command name; for example,
            // "\n§9Discord: §f..." becomes text containing "discord: §f".
            assertTrue(send("/" + name).toLowerCase().contains(name + ": §f"), name);
        }
    }

    @Test
    void senderWithoutPermissionIsRefused() {
        // A line starting with @ runs as a player who fails every permission check, so both a link
        // command and an admin subcommand must be refused.
        assertEquals(PREFIX + "§cYou don't have permission to do that.", send("@Steve /discord"));
        assertEquals(PREFIX + "§cYou don't have permission to do that.", send("@Steve /serverlinks reload"));
    }

    @Test
    void reloadPicksUpAnEditedLinkAndResetPutsTheDefaultFileBack() throws Exception {
        byte[] original = Files.readAllBytes(config);
        edit("discord.gg/example", "discord.gg/edited");
        // Only reload rereads the edited file, so the next /discord must show the edited link.
        assertEquals(PREFIX + "§aThe configuration has been reloaded.", send("serverlinks reload"));
        assertEquals(DISCORD.replace("example", "edited"), send("/discord"));
        assertEquals(PREFIX + "§aThe configuration has been reset to the default.", send("serverlinks reset"));
        // Reset must put back the exact default bytes, and the next /discord confirms that the
        // loaded configuration was refreshed too.
        assertArrayEquals(original, Files.readAllBytes(config));
        assertEquals(DISCORD, send("/discord"));
    }

    @Test
    void disabledCommandFollowsReloadAndReset() throws Exception {
        // Relies on the default file containing exactly the text disabledCommands: [].
        edit("disabledCommands: []", "disabledCommands: [discord]");
        send("serverlinks reload");
        assertEquals(PREFIX + "§cThis command is disabled.", send("/discord"));
        send("serverlinks reset");
        assertEquals(DISCORD, send("/discord"));
    }

    @Test
    void versionAndInfo() {
        // The expected version is fixed here and must match the version of the built plug-in.
        assertTrue(send("serverlinks version").contains("§fVersion: §a1.6.1"));
        assertTrue(send("serverlinks info").contains("§e/Twitch - serverlinks.cmd.twitch"));
    }

    @Test
    void missingOrUnknownArgument() {
        // No argument and an unknown argument give different messages, although both show the same
        // usage line.
        assertEquals(PREFIX + "§cUsage: /serverlinks <reload|reset|version|info>", send("serverlinks"));
        assertEquals(PREFIX + "§cUnknown argument. Usage: /serverlinks <reload|reset|version|info>", send("serverlinks foo"));
    }
}
