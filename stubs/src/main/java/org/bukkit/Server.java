// Stand-in for the game server: its own messenger, plugin and services manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Server {
    public final Chat chat = new Chat();
    public final Set<String> outgoing = new HashSet<>();
    private final Map<String, PluginMessageListener> incoming = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server getMessenger() { return this; }
    public Server getPluginManager() { return this; }
    public Server getServicesManager() { return this; }
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { outgoing.add(channel); }
    public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) { incoming.put(channel, listener); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Always gives this server's own Chat; Bukkit's ServicesManager returns null when no provider
     * is registered.
     */
    public <T> T load(Class<T> service) { return service.cast(chat); }
    public Command getCommand(String name) { return commands.computeIfAbsent(name, Command::new); }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.init(this);
        plugin.onEnable();
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // An unknown command throws NullPointerException here, whereas Bukkit's dispatchCommand
        // returns false.
        Command command = commands.get(words[0]);
        command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void dispatchIncomingMessage(Player player, String channel, byte[] message) {
        incoming.get(channel).onPluginMessageReceived(channel, player, message);
    }
}
