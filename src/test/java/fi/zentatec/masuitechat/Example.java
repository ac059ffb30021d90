/*
 * Enables the plugin on the stub server, has Anna pick global chat and chat once, sends one admin
 * line, prints the plugin messages that went to the proxy, then feeds a LocalChat message back and
 * prints what each player saw.
 */
package fi.zentatec.masuitechat;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Plays the server and the proxy around the plugin.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.chat.prefixes.put("Anna", "[Admin]");
        server.enablePlugin(new MaSuiteChatBridge());
        World world = new World();
        Player anna = new Player("Anna", world, new Location(0, 64, 0));
        Player bob = new Player("Bob", world, new Location(10, 64, 0));
        server.dispatchCommand(anna, "globalchat");
        server.callEvent(new AsyncPlayerChatEvent(anna, "hello everyone"));
        server.dispatchCommand(anna, "adminchat just staff");
        for (byte[] message : anna.pluginMessages) {
            System.out.println("to proxy: " + MaSuiteChatBridgeTest.fields(message));
        }
        // Bob stands 10 blocks from Anna, inside the range of 20, so he should see the line too.
        server.dispatchIncomingMessage(anna, "BungeeCord", MaSuiteChatBridgeTest.message("LocalChat", "Anna: anyone near?", "20"));
        System.out.println("Anna sees " + anna.messages);
        System.out.println("Bob sees " + bob.messages);
    }
}
