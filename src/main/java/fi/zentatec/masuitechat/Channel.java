/*
 * Carries chat between this server and the proxy over the BungeeCord plugin-messaging channel. The
 * send methods pack five UTF strings (channel, sender name, text, prefix, suffix) and send them
 * through the player's connection. The short form reads the channel from
 * MaSuiteChatBridge.players, which the command classes fill. Incoming messages act only on the
 * LocalChat subchannel. The constructor must run before any send.
 */
package fi.zentatec.masuitechat;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Channel implements PluginMessageListener {
    /**
     * Static so the static send methods can name it as the sending plugin.
     */
    private static MaSuiteChatBridge plugin;

    Channel(MaSuiteChatBridge p) {
        plugin = p;
    }
    public void onPluginMessageReceived(String channel, Player p, byte[] message) {
        if (!channel.equals("BungeeCord")) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            String subchannel = in.readUTF();
            if (subchannel.equals("LocalChat")) {
                // After the subchannel come the message text and then a number encoded as a
                // decimal string, which Integer.parseInt reads.
                LocalChat.sendMessage(p, in.readUTF(), Integer.parseInt(in.readUTF()));
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void send(Player p, String msg) {
        ByteArrayDataOutput output = ByteStreams.newDataOutput();
        // A player with no stored mode gives null here, which writeUTF rejects.
        output.writeUTF(MaSuiteChatBridge.players.get(p.getUniqueId()));
        output.writeUTF(p.getName());
        output.writeUTF(msg);
        output.writeUTF(getPrefix(p));
        output.writeUTF(getSuffix(p));

        p.sendPluginMessage(plugin, "BungeeCord", output.toByteArray());
    }
    public static void send(Player p, String msg, String channel) {
        ByteArrayDataOutput output = ByteStreams.newDataOutput();
        output.writeUTF(channel);
        output.writeUTF(p.getName());
        output.writeUTF(msg);
        output.writeUTF(getPrefix(p));
        output.writeUTF(getSuffix(p));

        p.sendPluginMessage(plugin, "BungeeCord", output.toByteArray());
    }
    /**
     * Uses the player's own prefix first, else the primary group's prefix in the player's world; a
     * null there becomes an empty string, so writeUTF always gets a value.
     */
    private static String getPrefix(Player p ) {
        if(MaSuiteChatBridge.getChat().getPlayerPrefix(p) != null){
            return MaSuiteChatBridge.getChat().getPlayerPrefix(p);
        }else{
            return Objects.toString(MaSuiteChatBridge.getChat().getGroupPrefix(p.getWorld(), MaSuiteChatBridge.getChat().getPrimaryGroup(p)), "");
        }
    }

    /**
     * Same fallback order as getPrefix, ending in an empty string when neither suffix is set.
     */
    private static String getSuffix(Player p ) {
        if(MaSuiteChatBridge.getChat().getPlayerSuffix(p) != null){
            return MaSuiteChatBridge.getChat().getPlayerSuffix(p);
        }else if(MaSuiteChatBridge.getChat().getGroupSuffix(p.getWorld(), MaSuiteChatBridge.getChat().getPrimaryGroup(p)) != null){
            return MaSuiteChatBridge.getChat().getGroupSuffix(p.getWorld(), MaSuiteChatBridge.getChat().getPrimaryGroup(p));
        }else{
            return "";
        }
    }
}
