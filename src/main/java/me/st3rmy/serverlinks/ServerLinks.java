/*
 * Starts the plugin. On enable it stores the running instance in a static field, opens config.yml
 * through a FileManager and binds one executor to each command name. Every executor gets this
 * plugin so it can read configuration when the command runs. toColor turns ampersand colour codes
 * into chat colours for the fixed texts MainCommand sends.
 */
package me.st3rmy.serverlinks;

import me.st3rmy.serverlinks.commands.DiscordCommand;
import me.st3rmy.serverlinks.commands.FacebookCommand;
import me.st3rmy.serverlinks.commands.ForumCommand;
import me.st3rmy.serverlinks.commands.InstagramCommand;
import me.st3rmy.serverlinks.commands.MainCommand;
import me.st3rmy.serverlinks.commands.StoreCommand;
import me.st3rmy.serverlinks.commands.TeamSpeakCommand;
import me.st3rmy.serverlinks.commands.TelegramCommand;
import me.st3rmy.serverlinks.commands.TikTokCommand;
import me.st3rmy.serverlinks.commands.TwitchCommand;
import me.st3rmy.serverlinks.commands.WebsiteCommand;
import me.st3rmy.serverlinks.commands.YouTubeCommand;
import me.st3rmy.serverlinks.config.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class ServerLinks extends JavaPlugin {

    /**
     * Assigned in onEnable, so it is null until the plugin has been enabled; getInstance only
     * returns it.
     */
    public static ServerLinks instance;

    public static ServerLinks getInstance() {
        return instance;
    }

    private FileManager yamlConfig;

    @Override
    public void onEnable() {
        // Plugin startup logic
        instance = this;
        // Built from the data folder and config.yml, the same file JavaPlugin.getConfig reads;
        // MainCommand reloads or resets it through getYamlConfig.
        this.yamlConfig = new FileManager(this.getDataFolder(), "config.yml");
        getLogger().info("has been enabled!");
        // getCommand returns null for a name that plugin.yml does not declare, so each name below
        // must be declared there or enabling fails with a NullPointerException.
        getCommand("serverlinks").setExecutor(new MainCommand(this));
        getCommand("telegram").setExecutor(new TelegramCommand(this));
        getCommand("discord").setExecutor(new DiscordCommand(this));
        getCommand("teamspeak").setExecutor(new TeamSpeakCommand(this));
        getCommand("forum").setExecutor(new ForumCommand(this));
        getCommand("instagram").setExecutor(new InstagramCommand(this));
        getCommand("facebook").setExecutor(new FacebookCommand(this));
        getCommand("tiktok").setExecutor(new TikTokCommand(this));
        getCommand("website").setExecutor(new WebsiteCommand(this));
        getCommand("store").setExecutor(new StoreCommand(this));
        getCommand("youtube").setExecutor(new YouTubeCommand(this));
        getCommand("twitch").setExecutor(new TwitchCommand(this));
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("has been disabled");
    }

    /**
     * Replaces & followed by a valid colour or format code with the section sign chat uses, so
     * "&eHi" becomes yellow "Hi".
     */
    public String toColor(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public FileManager getYamlConfig() {
        return yamlConfig;
    }
}
