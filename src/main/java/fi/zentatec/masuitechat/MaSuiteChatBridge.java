/*
 * Registers the BungeeCord plugin channel both ways, four chat command executors and itself as a
 * chat listener, then loads Vault's Chat service for others to read through getChat. Once a player
 * has an entry in the static players map, each of their chat lines is cancelled and passed to
 * Channel.send instead of being shown on this server.
 */
package fi.zentatec.masuitechat;

import fi.zentatec.masuitechat.commands.Admin;
import fi.zentatec.masuitechat.commands.Global;
import fi.zentatec.masuitechat.commands.Local;
import fi.zentatec.masuitechat.commands.Server;

import java.util.HashMap;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin: keeps each player's picked channel and sends their chat on it.
 */
public class MaSuiteChatBridge extends JavaPlugin implements Listener {
    /**
     * Maps a player UUID to the picked channel name, e.g. "GlobalChat" after a bare globalchat
     * command in the tests; static, so it is shared across plugin instances.
     */
    public static HashMap<UUID, String> players = new HashMap<>();
    private static Chat chat;

    @Override
    public void onEnable() {
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", new Channel(this));
        getCommand("adminchat").setExecutor(new Admin());
        getCommand("globalchat").setExecutor(new Global());
        getCommand("localchat").setExecutor(new Local());
        getCommand("serverchat").setExecutor(new Server());
        getServer().getPluginManager().registerEvents(this, this);
        chat = getServer().getServicesManager().load(Chat.class);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Only whether the key is present matters here; the stored channel name is not read.
        if (players.containsKey(e.getPlayer().getUniqueId())) {
            e.setCancelled(true);
            Channel.send(e.getPlayer(), e.getMessage());
        }
    }

    public static Chat getChat() {
        return chat;
    }
}
