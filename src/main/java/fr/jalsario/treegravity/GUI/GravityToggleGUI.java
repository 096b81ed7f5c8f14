/*
 * Handles clicks in the gravity menu. It recognises the menu only by comparing the clicked
 * inventory's title with the title of GravityToggleCmd.invGravity, and then cancels every click so
 * no item can be taken. Raw slot 20 puts the clicker's name into BlockBreakListener.GravityOn and
 * slot 24 removes it; both close the menu.
 */
package fr.jalsario.treegravity.GUI;

import fr.jalsario.treegravity.BlockBreakListener;
import fr.jalsario.treegravity.commands.GravityToggleCmd;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GravityToggleGUI implements Listener {

    @EventHandler
    public void MenuClick(InventoryClickEvent e) {
        if(GravityToggleCmd.invGravity.getTitle().equals(e.getInventory().getTitle())) {
            e.setCancelled(true);
            if(e.getRawSlot() == 20) {
                // Checking first keeps a repeated enable from adding the name again.
                if(!BlockBreakListener.GravityOn.contains(e.getWhoClicked().getName())) {
                    BlockBreakListener.GravityOn.add(e.getWhoClicked().getName());
                }
                e.getWhoClicked().closeInventory();
            }
            if(e.getRawSlot() == 24) {
                BlockBreakListener.GravityOn.remove(e.getWhoClicked().getName());
                e.getWhoClicked().closeInventory();
            }
        }
    }
}
