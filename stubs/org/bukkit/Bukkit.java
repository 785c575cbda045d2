// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit {
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, PluginCommand> commands = new HashMap<>();

    public static String getVersion() {
        return System.getProperty("bukkit.version", "git-Spigot (MC: 1.16.5)");
    }

    public static Player getPlayerExact(String name) {
        return players.get(name);
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
