/*
 * Handles /store. It checks the disabledCommands list, then serverlinks.cmd.store, and then sends
 * the STORE text from Fields with a blank line before and after.
 */
package me.st3rmy.serverlinks.commands;

import me.st3rmy.serverlinks.ServerLinks;
import me.st3rmy.serverlinks.utils.Fields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StoreCommand implements CommandExecutor{

    private final ServerLinks serverLinks;

    public StoreCommand(ServerLinks serverLinks) {
        this.serverLinks = serverLinks;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Being disabled takes precedence over permission; an absent disabledCommands key gives an
        // empty list, which leaves the command enabled.
        if(!serverLinks.getConfig().getStringList("disabledCommands").contains("store")) {
            if (sender.hasPermission("serverlinks.cmd.store")) {
                sender.sendMessage("\n" + Fields.STORE.getString() + "\n \n");
            } else {
                sender.sendMessage(Fields.NO_PERMS.getMessage());
            }
        } else {
            sender.sendMessage(Fields.DISABLED_COMMAND.getMessage());
        }
        return true;
    }
}
