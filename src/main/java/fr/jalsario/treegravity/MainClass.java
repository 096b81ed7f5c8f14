/*
 * Plugin entry point: onEnable saves the instance for static access, binds the GravityToggle
 * command, and registers the GUI and block listeners.
 */
package fr.jalsario.treegravity;

import fr.jalsario.treegravity.GUI.GravityToggleGUI;
import fr.jalsario.treegravity.commands.GravityToggleCmd;

import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {


    /**
     * Null until onEnable runs; listeners use it for scheduling and metadata.
     */
    private static MainClass instance;

    public static MainClass getInstance() {return instance;}
    @Override
    public void onEnable() {
        instance = this;
        getCommand("GravityToggle").setExecutor(new GravityToggleCmd());
        getServer().getPluginManager().registerEvents(new GravityToggleGUI(), this);
        getServer().getPluginManager().registerEvents(new BlockBreakListener(), this);
    }

    @Override
    public void onDisable() {
    }
}
