/*
 * Handles /discord for any sender. It checks the plugin config's disabledCommands list, then the
 * permission node, and then sends the DISCORD entry from Fields with blank lines around it.
 */
package me.st3rmy.serverlinks.commands;

import me.st3rmy.serverlinks.ServerLinks;
import me.st3rmy.serverlinks.utils.Fields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DiscordCommand implements CommandExecutor {

    private final ServerLinks serverLinks;

    public DiscordCommand(ServerLinks serverLinks) {
        this.serverLinks = serverLinks;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The disabled check comes first, so a listed "discord" blocks even permitted senders; the
        // match is exact and case-sensitive, and a missing list reads as empty.
        if(!serverLinks.getConfig().getStringList("disabledCommands").contains("discord")) {
            if (sender.hasPermission("serverlinks.cmd.discord")) {
                sender.sendMessage("\n"+Fields.DISCORD.getString()+"\n \n");
            } else {
                sender.sendMessage(Fields.NO_PERMS.getMessage());
            }
        } else {
            sender.sendMessage(Fields.DISABLED_COMMAND.getMessage());
        }
        return true;
    }
}
