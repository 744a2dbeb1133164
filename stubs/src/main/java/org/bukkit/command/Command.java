// Stand-in for the Bukkit API: only what ServerLinks calls.
package org.bukkit.command;

public class Command {
}
