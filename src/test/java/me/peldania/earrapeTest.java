/*
 * Drives the plugin through the stub server: Bukkit.load resets players and commands and starts
 * the plugin, and Bukkit.dispatch feeds a typed line to the command's executor. The stub players'
 * recorded messages and sounds are then asserted after a pause.
 */
package me.peldania;

import static java.util.Arrays.asList;
import static org.bukkit.Sound.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Bukkit.OnlinePlayer;
import org.junit.jupiter.api.Test;

public class earrapeTest {
    private static OnlinePlayer player(String name) {
        return (OnlinePlayer) Bukkit.getPlayerExact(name);
    }

    private static List<?> firstRun(String name) throws InterruptedException {
        // The pause gives the sounds time to arrive; by 200 ms exactly 50 must be recorded, and
        // callers compare only the first five.
        Thread.sleep(200);
        assertEquals(50, player(name).sounds.size());
        return player(name).sounds.subList(0, 5);
    }

    @Test
    public void enablesFromPluginYmlAndLogs() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // The stub's getLogger returns the logger named after the plugin class, so a handler added
        // here catches the plugin's log lines.
        Logger.getLogger(mainstuff.class.getName()).addHandler(handler);
        Bukkit.load().onDisable();
        handler.flush();
        // (?s) lets .* cross lines; an Activated line must come before a Deactivated line that
        // ends the output.
        assertTrue(log.toString().matches("(?s).*INFO: Activated\\R.*INFO: Deactivated\\R"));
    }

    @Test
    public void playerEarrapesHimself() throws Exception {
        mainstuff plugin = (mainstuff) Bukkit.load("Steve");
        Bukkit.dispatch("Steve /earrape");
        assertEquals("\u00a74YOU'RE GETTING EARRAPED", player("Steve").messages.get(0));
        assertEquals(asList(BLOCK_ANVIL_BREAK, BLOCK_ANVIL_BREAK, BLOCK_ANVIL_BREAK, BLOCK_WOODEN_DOOR_OPEN,
                BLOCK_WOODEN_DOOR_CLOSE), firstRun("Steve"));
        plugin.onDisable();
        // A second after onDisable the count must still be 50.
        Thread.sleep(1000);
        firstRun("Steve");
    }

    @Test
    public void playerEarrapesOnlineTarget() throws Exception {
        Bukkit.load("Steve", "Alex");
        Bukkit.dispatch("Steve /earrape Alex");
        assertEquals("\u00a79Alex Is now getting \u00a74EARRAPED", player("Steve").messages.get(0));
        assertEquals(asList(ENTITY_VILLAGER_DEATH, BLOCK_ANVIL_BREAK, BLOCK_ANVIL_BREAK, BLOCK_WOODEN_DOOR_OPEN,
                BLOCK_WOODEN_DOOR_CLOSE), firstRun("Alex"));
        assertTrue(player("Steve").sounds.isEmpty());
    }

    @Test
    public void unknownTargetIsNotFound() throws Exception {
        Bukkit.load("Alex");
        Bukkit.dispatch("Alex /earrape Nobody");
        Thread.sleep(100);
        assertEquals(asList("\u00a74Target not found"), player("Alex").messages);
        assertTrue(player("Alex").sounds.isEmpty());
        // CommandSender has one method, so a lambda serves as a sender that is not a Player; with
        // a null command and no arguments, onCommand must return false.
        assertFalse(new earrape().onCommand(message -> {}, null, "earrape", new String[0]));
    }

    @Test
    public void oldServerPlaysOldNames() throws Exception {
        System.setProperty("bukkit.version", "git-Spigot (MC: 1.8.8)");
        Bukkit.load("Steve", "Alex");
        Bukkit.dispatch("Steve /earrape");
        Bukkit.dispatch("Steve /earrape Alex");
        // Cleared before the sounds are checked, so the old names show the version was read during
        // the dispatches; clearing it also gives later tests the default.
        System.clearProperty("bukkit.version");
        List<?> old = asList(VILLAGER_DEATH, ANVIL_BREAK, ANVIL_BREAK, DOOR_OPEN, DOOR_CLOSE);
        assertEquals(old, firstRun("Alex"));
        assertEquals(old, firstRun("Steve"));
    }
}
