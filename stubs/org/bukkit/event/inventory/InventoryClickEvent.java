// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
    final Inventory inventory;
    final int rawSlot;
    final Player whoClicked;
    public InventoryClickEvent(Inventory inventory, int rawSlot, Player whoClicked) {this.inventory = inventory; this.rawSlot = rawSlot; this.whoClicked = whoClicked;}
    public Inventory getInventory() {return inventory;}
    public int getRawSlot() {return rawSlot;}
    public Player getWhoClicked() {return whoClicked;}
}
