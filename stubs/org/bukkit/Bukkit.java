// Stand-in for the Bukkit API and the Minecraft server: main loads plugin.yml and runs typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Vector;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, OnlinePlayer> players = new HashMap<>();
    private static final Map<String, PluginCommand> commands = new HashMap<>();

    public static String getVersion() {
        // Reads a system property with a fixed default, unlike Bukkit, which reports the running
        // server's version.
        return System.getProperty("bukkit.version", "git-Spigot (MC: 1.16.5)");
    }

    public static Player getPlayerExact(String name) {
        // Lookup is case-sensitive here, unlike Bukkit's getPlayerExact, which ignores case.
        return players.get(name);
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static JavaPlugin load(String... playerNames) throws Exception {
        players.clear();
        commands.clear();
        for (String name : playerNames) {
            players.put(name, new OnlinePlayer(name));
        }
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void dispatch(String line) {
        String[] words = line.split("\\s+");
        String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
        Player sender = players.get(words[0]);
        PluginCommand command = commands.get(label);
        if (sender == null || command == null) {
            System.out.println("Unknown player or command: " + line);
        } else {
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(args);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            if (!line.isEmpty()) {
                dispatch(line);
            }
        }
        plugin.onDisable();
    }

    public static class OnlinePlayer implements Player {
        public final List<String> messages = new Vector<>();
        public final List<Sound> sounds = new Vector<>();
        private final String name;

        OnlinePlayer(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + ChatColor.stripColor(message));
            messages.add(message);
        }

        public Location getLocation() {
            return new Location();
        }

        /**
         * Location, volume and pitch are ignored and the sound is only printed and recorded,
         * unlike Bukkit, which plays it to the player.
         */
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            System.out.println("[" + name + "] hears " + sound);
            sounds.add(sound);
        }
    }
}
