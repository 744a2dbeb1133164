/*
 * Runs /serverlinks and its four subcommands: reload and reset act on the configuration, while
 * version and info send fixed coloured text. Each subcommand checks its own permission node and
 * answers NO_PERMS without it. After a reload or reset, both the Bukkit config and Fields.config
 * are refreshed, so later lookups see the new file.
 */
package me.st3rmy.serverlinks.commands;

import me.st3rmy.serverlinks.ServerLinks;
import me.st3rmy.serverlinks.utils.Fields;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

    private final ServerLinks serverLinks;

    public MainCommand(ServerLinks serverLinks) {
        this.serverLinks = serverLinks;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any other sender, such as a command block, falls through and gets no reply at all.
        if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)) {
            if (args.length > 0) {
                // Lower-casing makes "Reload" match "reload"; arguments after the first are
                // ignored.
                switch (args[0].toLowerCase()) {
                    case "reload":
                        if (sender.hasPermission("serverlinks.reload")) {
                            // The order matters: the FileManager reloads first, then reloadConfig
                            // rereads the disabledCommands list used by the link commands, then
                            // Fields.config is pointed at the object the FileManager now holds.
                            serverLinks.getYamlConfig().reload();
                            serverLinks.reloadConfig();
                            Fields.config = this.serverLinks.getYamlConfig().getConfig();
                            // This is looked up after the reassignment, so the confirmation comes
                            // from the reloaded file.
                            sender.sendMessage(Fields.RELOADED.getMessage());
                        } else {
                            sender.sendMessage(Fields.NO_PERMS.getMessage());
                        }
                        break;
                    case "reset":
                        if (sender.hasPermission("serverlinks.reset")) {
                            // This follows the same three steps as reload but starts from reset;
                            // without reloadConfig the link commands would keep the old disabled
                            // list.
                            serverLinks.getYamlConfig().reset();
                            serverLinks.reloadConfig();
                            Fields.config = this.serverLinks.getYamlConfig().getConfig();
                            sender.sendMessage(Fields.RESET.getMessage());
                        } else {
                            sender.sendMessage(Fields.NO_PERMS.getMessage());
                        }
                        break;
                    case "version":
                        if (sender.hasPermission("serverlinks.version")) {
                            // The text is fixed in code and not read from config; toColor converts
                            // its & codes.
                            sender.sendMessage(
                                    serverLinks.toColor(
                                            "\n" +
                                                    "&fAuthor: &5ExampleDev\n" +
                                                    "&fVersion: &a1.6.1" +"\n" +
                                                    "&fCoded with &c<3 &fIn Italy\n" +
                                                    " \n"));
                        } else {
                            sender.sendMessage(Fields.NO_PERMS.getMessage());
                        }
                        break;
                    case "info":
                        if (sender.hasPermission("serverlinks.info")) {
                            // The command and permission list is hard-coded and must match the
                            // executors ServerLinks registers, so a new link command needs a line
                            // here too.
                            sender.sendMessage(
                                    serverLinks.toColor("\n" +
                                            "&e&lServerLinks: \n " +
                                            "\n\n" +
                                            "&6Commands and Permissions:\n " +

                                            "\n\n" +
                                            "&e/Website - serverlinks.cmd.website\n" +
                                            "&e/Forum - serverlinks.cmd.forum\n" +
                                            "&e/Store - serverlinks.cmd.store\n" +
                                            "&e/Discord - serverlinks.cmd.discord\n" +
                                            "&e/TeamSpeak - serverlinks.cmd.teamspeak\n" +
                                            "&e/Telegram - serverlinks.cmd.telegram\n" +
                                            "&e/Instagram - serverlinks.cmd.instagram\n" +
                                            "&e/Facebook - serverlinks.cmd.facebook\n" +
                                            "&e/TikTok - serverlinks.cmd.tiktok\n" +
                                            "&e/YouTube - serverlinks.cmd.youtube\n" +
                                            "&e/Twitch - serverlinks.cmd.twitch\n " +
                                            "\n"));
                        } else {
                            sender.sendMessage(Fields.NO_PERMS.getMessage());
                        }
                        break;
                    default:
                        // Reached for any first argument other than reload, reset, version or
                        // info.
                        sender.sendMessage(Fields.UNKNOWN_ARG.getMessage());
                }
            } else {
                sender.sendMessage(Fields.NO_ARGS.getMessage());
            }

        }
        // Returns true on every path, so Bukkit never prints the plugin.yml usage text.
        return true;
    }
}
