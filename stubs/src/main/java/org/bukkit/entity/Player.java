// Stand-in for a connected player: keeps what the plugin sends to it and, through it, to the proxy.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final List<byte[]> pluginMessages = new ArrayList<>();
    private final UUID id = UUID.randomUUID();
    private final String name;
    private final World world;
    private final Location location;

    public Player(String name, World world, Location location) {
        this.name = name;
        this.world = world;
        this.location = location;
        world.getPlayers().add(this);
    }

    public UUID getUniqueId() { return id; }
    public String getName() { return name; }
    public World getWorld() { return world; }
    public Location getLocation() { return location; }
    public void sendMessage(String message) { messages.add(message); }

    public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
        // An unregistered channel is silently dropped here, whereas Bukkit throws
        // ChannelNotRegisteredException.
        if (plugin.getServer().outgoing.contains(channel)) pluginMessages.add(message);
    }
}
