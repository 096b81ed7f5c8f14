// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    final String name;
    Inventory open;
    public Player(String name) {this.name = name;}
    public String getName() {return name;}
    /**
     * Null when nothing is open, unlike Bukkit.
     */
    public Inventory getOpenInventory() {return open;}
    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(name + " sees the menu " + inventory);
    }
    public void closeInventory() {open = null;}
}
