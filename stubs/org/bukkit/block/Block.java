// Bukkit stand-in.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;
import org.bukkit.metadata.FixedMetadataValue;

public class Block {
    final World world;
    final int x, y, z;
    Material type = Material.AIR;
    final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();
    public Block(World world, int x, int y, int z) {this.world = world; this.x = x; this.y = y; this.z = z;}
    public Material getType() {return type;}
    public void setType(Material type) {this.type = type;}
    public int getX() {return x;}
    public int getY() {return y;}
    public int getZ() {return z;}
    public World getWorld() {return world;}
    public Location getLocation() {return new Location(world, x, y, z);}
    /**
     * Always 0 here, whatever the block holds, while Bukkit returns the stored data value.
     */
    public byte getData() {return 0;}
    public List<FixedMetadataValue> getMetadata(String key) {return metadata.getOrDefault(key, new ArrayList<>());}
    public void setMetadata(String key, FixedMetadataValue value) {metadata.put(key, Arrays.asList(value));}
}
