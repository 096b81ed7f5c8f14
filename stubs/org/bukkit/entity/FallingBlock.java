// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class FallingBlock implements Entity {
    final Location location;
    final Material material;
    public FallingBlock(Location location, Material material) {this.location = location; this.material = material;}
    public World getWorld() {return location.getWorld();}
    /**
     * Returns the live location that Server.tick moves, not a copy as Bukkit does.
     */
    public Location getLocation() {return location;}
    public Material getMaterial() {return material;}
}
