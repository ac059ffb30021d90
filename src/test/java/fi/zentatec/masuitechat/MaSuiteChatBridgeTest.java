/*
 * Tests the plugin end to end on the stub server: commands and chat events go in, and the byte
 * messages each player queued for the proxy, or the chat lines they received, are read back.
 * fields and message are an inverse pair that decode outgoing messages and build incoming ones as
 * consecutive writeUTF strings.
 */
package fi.zentatec.masuitechat;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Drives the plugin through the stand-in server.
 */
class MaSuiteChatBridgeTest {
    Server server = new Server();
    World world = new World();
    Player near = new Player("Anna", world, new Location(0, 64, 0));
    /**
     * Bob is 100 blocks from Anna (sqrt(60² + 80²)), beyond the range of 50 used below.
     */
    Player far = new Player("Bob", world, new Location(60, 64, 80));

    MaSuiteChatBridgeTest() {
        server.enablePlugin(new MaSuiteChatBridge());
    }

    static List<String> fields(byte[] message) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        // Expects exactly five fields; a shorter message throws EOFException.
        return List.of(in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF());
    }

    static byte[] message(String... fields) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        for (String field : fields) {
            out.writeUTF(field);
        }
        return out.toByteArray();
    }

    @ParameterizedTest
    @ValueSource(strings = {"Admin", "Global", "Local", "Server"})
    void commandSendsWordsOnceOrPicksChannel(String name) throws Exception {
        server.chat.prefixes.put("Anna", "[A]");
        server.dispatchCommand(near, name.toLowerCase() + "chat hello there");
        // The five fields are channel, player name, text, prefix and suffix, and a missing suffix
        // arrives as "". Words after the command are sent once without picking a channel.
        assertEquals(List.of(name + "Chat", "Anna", "hello there", "[A]", ""), fields(near.pluginMessages.get(0)));
        assertNull(MaSuiteChatBridge.players.get(near.getUniqueId()));
        server.dispatchCommand(near, name.toLowerCase() + "chat");
        assertEquals(name + "Chat", MaSuiteChatBridge.players.get(near.getUniqueId()));
    }

    @Test
    void chatIsSentOnPickedChannelOnly() throws Exception {
        // Anna has no player prefix, so the expected [S] and ! can only come from her staff group.
        server.chat.groups.put("Anna", "staff");
        server.chat.prefixes.put("staff", "[S]");
        server.chat.suffixes.put("staff", "!");
        AsyncPlayerChatEvent before = new AsyncPlayerChatEvent(near, "hi");
        server.callEvent(before);
        assertFalse(before.isCancelled());
        assertTrue(near.pluginMessages.isEmpty());
        server.dispatchCommand(near, "globalchat");
        AsyncPlayerChatEvent after = new AsyncPlayerChatEvent(near, "hi");
        server.callEvent(after);
        assertTrue(after.isCancelled());
        assertEquals(List.of("GlobalChat", "Anna", "hi", "[S]", "!"), fields(near.pluginMessages.get(0)));
        server.dispatchCommand(far, "globalchat hi");
        // Bob has no prefix of either kind, which shows up as an empty field.
        assertEquals("", fields(far.pluginMessages.get(0)).get(3));
    }

    @Test
    void localChatReachesPlayersInRangeOnly() {
        // A first field other than LocalChat must be ignored, or Anna would also get "x".
        server.dispatchIncomingMessage(near, "BungeeCord", message("Other", "x", "50"));
        server.dispatchIncomingMessage(near, "BungeeCord", message("LocalChat", "hi", "50"));
        assertEquals(List.of("hi"), near.messages);
        assertEquals(List.of(), far.messages);
    }
}
