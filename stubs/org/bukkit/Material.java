// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR(0), LOG(17), LEAVES(18), STAINED_CLAY(159), STAINED_GLASS_PANE(160), LEAVES_2(161), LOG_2(162);
    final int id;
    Material(int id) {this.id = id;}
}
