// Bukkit stand-in.
package org.bukkit.inventory;

public class Inventory {
    final ItemStack[] items;
    final String title;
    public Inventory(int size, String title) {items = new ItemStack[size]; this.title = title;}
    public String getTitle() {return title;}
    public void setItem(int index, ItemStack item) {items[index] = item;}
    public String toString() {
        String shown = title;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].meta.getDisplayName() != null) shown += "\n  " + i + ": " + items[i].meta.getDisplayName();
        }
        return shown;
    }
}
