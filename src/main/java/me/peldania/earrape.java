package me.peldania;

import java.util.Timer;
import java.util.TimerTask;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class earrape implements CommandExecutor {
    final Timer timer = new Timer();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof Player)) {
            return false;
        }
        // 1.7 and 1.8 servers use the old sound names
        if(Bukkit.getVersion().contains("1.8") || Bukkit.getVersion().contains("1.7")){
            Player p = (Player) commandSender;
            if (args.length != 0) {
                Player target = Bukkit.getPlayerExact(args[0]);
                if (target == null) {
                    commandSender.sendMessage(ChatColor.DARK_RED + "Target not found");
                    return true;
                }
                p.sendMessage(ChatColor.BLUE + args[0] + " Is now getting " + ChatColor.DARK_RED + "EARRAPED");
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 10; i++){
                            int volume = 10;
                            int pitch = 1;
                            target.playSound(target.getLocation(), Sound.valueOf("VILLAGER_DEATH"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("ANVIL_BREAK"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("ANVIL_BREAK"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("DOOR_OPEN"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("DOOR_CLOSE"), volume, pitch);
                        }

                    }
                };
                timer.scheduleAtFixedRate(task, 0L, 1000L);
            }else{
                p.sendMessage(ChatColor.DARK_RED + "YOU'RE GETTING EARRAPED");
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 10; i++){
                            int volume = 10;
                            int pitch = 1;
                            p.playSound(p.getLocation(), Sound.valueOf("VILLAGER_DEATH"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("ANVIL_BREAK"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("ANVIL_BREAK"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("DOOR_OPEN"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("DOOR_CLOSE"), volume, pitch);
                        }

                    }
                };
                timer.scheduleAtFixedRate(task, 0L, 1000L);
            }
        }else {
            Player p = (Player) commandSender;
            if (args.length != 0) {
                Player target = Bukkit.getPlayerExact(args[0]);
                if (target == null) {
                    commandSender.sendMessage(ChatColor.DARK_RED + "Target not found");
                    return true;
                }
                p.sendMessage(ChatColor.BLUE + args[0] + " Is now getting " + ChatColor.DARK_RED + "EARRAPED");
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 10; i++){
                            int volume = 10;
                            int pitch = 1;
                            target.playSound(target.getLocation(), Sound.valueOf("ENTITY_VILLAGER_DEATH"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("BLOCK_WOODEN_DOOR_OPEN"), volume, pitch);
                            target.playSound(target.getLocation(), Sound.valueOf("BLOCK_WOODEN_DOOR_CLOSE"), volume, pitch);
                        }

                    }
                };
                timer.scheduleAtFixedRate(task, 0L, 1000L);
            } else {
                p.sendMessage(ChatColor.DARK_RED + "YOU'RE GETTING EARRAPED");
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 10; i++){
                            int volume = 10;
                            int pitch = 1;
                            p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("BLOCK_ANVIL_BREAK"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("BLOCK_WOODEN_DOOR_OPEN"), volume, pitch);
                            p.playSound(p.getLocation(), Sound.valueOf("BLOCK_WOODEN_DOOR_CLOSE"), volume, pitch);
                        }

                    }
                };
                timer.scheduleAtFixedRate(task, 0L, 1000L);
            }
        }
        return true;
    }
}
