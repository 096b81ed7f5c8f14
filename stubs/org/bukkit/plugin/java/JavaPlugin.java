// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
    public Server getServer() {return Bukkit.getServer();}
    public PluginCommand getCommand(String name) {return getServer().commands.get(name);}
    public void onEnable() {}
    public void onDisable() {}
}
