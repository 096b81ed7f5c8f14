// Bukkit stand-in.
package org.bukkit;

public class Location {
    final World world;
    int x, y, z;
    public Location(World world, int x, int y, int z) {this.world = world; this.x = x; this.y = y; this.z = z;}
    public World getWorld() {return world;}
    /**
     * Bare "x y z", unlike Bukkit's text.
     */
    public String toString() {return x + " " + y + " " + z;}
}
