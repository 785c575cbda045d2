package me.peldania;

import org.bukkit.plugin.java.JavaPlugin;

public class mainstuff extends JavaPlugin {
    @Override
    public void onEnable() {
        getLogger().info("Activated");
        getCommand("earrape").setExecutor(new earrape());
    }
    @Override
    public void onDisable(){
        getLogger().info("Deactivated");
        ((earrape) getCommand("earrape").getExecutor()).timer.cancel();
    }
}
