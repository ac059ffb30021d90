package fi.zentatec.masuitechat;

import org.bukkit.entity.Player;

/**
 * Shows a local chat line from the proxy to the players in the sender's world within range.
 */
public class LocalChat {
    public static void sendMessage(Player p, String message, int range) {
        for (Player near : p.getWorld().getPlayers()) {
            if (near.getLocation().distance(p.getLocation()) <= range) {
                near.sendMessage(message);
            }
        }
    }
}
