/*
 * Handles /localchat for players only. With no arguments it records LocalChat as the player's chat
 * mode, used by the one-channel-less Channel.send. With arguments it sends a single message to
 * LocalChat without switching the mode.
 */
package fi.zentatec.masuitechat.commands;

import com.google.common.base.Joiner;

import fi.zentatec.masuitechat.Channel;
import fi.zentatec.masuitechat.MaSuiteChatBridge;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Local implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) {
            return false;
        }
        if (cmd.getName().equalsIgnoreCase("localchat")) {
            if (args.length == 0) {
                MaSuiteChatBridge.players.put(p.getUniqueId(), "LocalChat");
                p.sendMessage(ChatColor.GREEN + "Changed to Local");
            } else {
                // The arguments are rejoined with single spaces, e.g. ["over","here"] becomes
                // "over here".
                String message = Joiner.on(" ").join(args);
                Channel.send(p, message, "LocalChat");
            }

        }
        return true;
    }
}
