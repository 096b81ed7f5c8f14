// Bukkit stand-in.
package org.bukkit;

/**
 * A small subset of Bukkit's constants.
 */
public enum Material {AIR, LOG, LEAVES, STAINED_CLAY, STAINED_GLASS_PANE, LEAVES_2, LOG_2}
