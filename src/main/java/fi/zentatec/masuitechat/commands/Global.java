/*
 * Handles /globalchat for players only. With no arguments it stores GlobalChat as the player's
 * chat mode, which Channel.send later reads. With arguments it sends that one message to
 * GlobalChat and leaves the stored mode unchanged.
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

public class Global implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) {
            return false;
        }
        if (cmd.getName().equalsIgnoreCase("globalchat")) {
            if (args.length == 0) {
                MaSuiteChatBridge.players.put(p.getUniqueId(), "GlobalChat");
                p.sendMessage(ChatColor.GREEN + "Changed to Global");
            } else {
                // The arguments are rejoined with single spaces, e.g. ["see","you"] becomes "see
                // you".
                String message = Joiner.on(" ").join(args);
                Channel.send(p, message, "GlobalChat");
            }
        }
        return true;
    }
}
