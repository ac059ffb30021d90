// Stand-in for Vault's chat service and the permissions behind it, keyed by player or group name.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class Chat {
    public final Map<String, String> prefixes = new HashMap<>(), suffixes = new HashMap<>(), groups = new HashMap<>();

    public String getPlayerPrefix(Player p) { return prefixes.get(p.getName()); }
    public String getPlayerSuffix(Player p) { return suffixes.get(p.getName()); }
    public String getPrimaryGroup(Player p) { return groups.get(p.getName()); }
    public String getGroupPrefix(World world, String group) { return prefixes.get(group); }
    public String getGroupSuffix(World world, String group) { return suffixes.get(group); }
}
