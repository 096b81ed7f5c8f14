// Bukkit stand-in.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
    static Server server;
    public static Server getServer() {return server;}
    /**
     * The scheduler here is the Server itself.
     */
    public static Server getScheduler() {return server;}
    public static Inventory createInventory(Object owner, int size, String title) {return new Inventory(size, title);}
}
