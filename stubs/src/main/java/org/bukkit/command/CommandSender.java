// Stand-in for whoever runs a command.
package org.bukkit.command;

public interface CommandSender {}
