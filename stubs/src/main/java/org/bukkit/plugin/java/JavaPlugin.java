// Stand-in for the base class of a server plugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private Server server;

    public void init(Server server) { this.server = server; }
    public void onEnable() {}
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getCommand(name); }
}
