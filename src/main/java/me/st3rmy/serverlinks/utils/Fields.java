/*
 * Looks up each message and link by its dotted path in the plugin's configuration and turns '&'
 * colour codes into Minecraft colours, adding the configured prefix for messages. The
 * configuration is read once, when the enum is first used, so the plugin instance must exist by
 * then.
 */
package me.st3rmy.serverlinks.utils;

import me.st3rmy.serverlinks.ServerLinks;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public enum Fields {

    // Messages
    RELOADED("messages.reload"),
    RESET("messages.reset-config"),
    NO_PERMS("messages.no-perms"),
    NO_ARGS("messages.no-args"),
    UNKNOWN_ARG("messages.unknown-arg"),
    DISABLED_COMMAND("messages.disabled-command"),

    // Links

    DISCORD("links.discord"),
    TELEGRAM("links.telegram"),
    TEAMSPEAK("links.teamspeak"),
    INSTAGRAM("links.instagram"),
    FORUM("links.forum"),
    FACEBOOK("links.facebook"),
    TIKTOK("links.tiktok"),
    WEBSITE("links.website"),
    STORE("links.store"),
    YOUTUBE("links.youtube"),
    TWITCH("links.twitch");

    private final String dir;
    /**
     * Public and non-final, so other code can swap it; every getter reads whatever it currently
     * holds.
     */
    public static FileConfiguration config = ServerLinks.getInstance().getConfig();

    Fields(String dir) {
        this.dir = dir;
    }

    public String getMessage() {
        String s = config.getString(dir);
        // An empty entry gives null, so callers can treat a blank setting as absent.
        if (s.length() == 0) return null;
        // The prefix is joined before translating, so codes in both parts convert; "&7[SL] " plus
        // "Done" gives grey text.
        return ChatColor.translateAlternateColorCodes('&', (config.getString("prefix") + s));
    }

    public String getString() {
        String s = config.getString(dir);
        if (s.length() == 0) return null;
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public boolean getBoolean() {
        return config.getBoolean(dir);
    }
    public int getInt() {
        return config.getInt(dir);
    }

}
