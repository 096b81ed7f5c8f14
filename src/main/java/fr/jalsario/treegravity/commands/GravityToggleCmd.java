/*
 * Opens a menu showing whether gravity is on for the sender. It rebuilds a 45-slot inventory with
 * a pane border, Enable and Disable buttons, and a status pane. The built inventory goes into the
 * static invGravity before it is shown, and each call replaces the inventory, so the field holds
 * only the menu built last.
 */
package fr.jalsario.treegravity.commands;

import fr.jalsario.treegravity.BlockBreakListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GravityToggleCmd implements CommandExecutor {
    /**
     * Set when the class loads and replaced on each command, so one field holds the menu for
     * everyone.
     */
    public static Inventory invGravity= Bukkit.createInventory(null,45, "§eGravityToggle");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        invGravity = Bukkit.createInventory(null,45, "§eGravityToggle");
        // With 5 rows of 9 slots, slots 0 to 9, 17, 18, 26, 27 and 35 to 44 form the frame around
        // the middle slots.
        for(int i = 0; i < 10;i++) {
            invGravity.setItem(i, new ItemStack(Material.STAINED_GLASS_PANE));
        }
        invGravity.setItem(17, new ItemStack(Material.STAINED_GLASS_PANE));
        invGravity.setItem(18, new ItemStack(Material.STAINED_GLASS_PANE));
        invGravity.setItem(26, new ItemStack(Material.STAINED_GLASS_PANE));
        invGravity.setItem(27, new ItemStack(Material.STAINED_GLASS_PANE));

        for(int i = 35; i < 45;i++) {
            invGravity.setItem(i, new ItemStack(Material.STAINED_GLASS_PANE));
        }

        // A console sender gets false, which makes Bukkit show the usage, after the inventory has
        // already been rebuilt.
        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        ItemStack enable = new ItemStack(Material.STAINED_CLAY,1,(short)5);
        ItemStack disable = new ItemStack(Material.STAINED_CLAY,1,(short)14);
        ItemMeta enableM = enable.getItemMeta();
        enableM.setDisplayName("§2Enable");
        enable.setItemMeta(enableM);
        ItemMeta disableM = disable.getItemMeta();
        disableM.setDisplayName("§cDisable");
        disable.setItemMeta(disableM);
        // Enable sits in slot 20 and Disable in slot 24, both on the middle row, with the status
        // pane between them.
        invGravity.setItem(20,enable);
        invGravity.setItem(24,disable);

        ItemStack currentlyEnable = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)5);
        ItemMeta currentlyEnableM = currentlyEnable.getItemMeta();
        currentlyEnableM.setDisplayName("§2Currently Enable");
        currentlyEnable.setItemMeta(currentlyEnableM);
        ItemStack currentlyDisable = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)14);
        ItemMeta currentlyDisableM = currentlyDisable.getItemMeta();
        currentlyDisableM.setDisplayName("§cCurrently Disable");
        currentlyDisable.setItemMeta(currentlyDisableM);

        // GravityOn is keyed by name, so the status pane follows the sender's name, not the Player
        // object.
        if(BlockBreakListener.GravityOn.contains(sender.getName())){
            invGravity.setItem(22,currentlyEnable);
        } else {
            invGravity.setItem(22,currentlyDisable);
        }


        player.openInventory(invGravity);
        return true;
    }
}
