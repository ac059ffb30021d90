// Stand-in for a plugin's command and the executor it was given.
package org.bukkit.command;

public class Command {
    public CommandExecutor executor;
    private final String name;

    public Command(String name) { this.name = name; }
    public String getName() { return name; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
