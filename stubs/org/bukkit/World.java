// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;

public class World {
    final Map<String, Block> blocks = new HashMap<>();
    final List<FallingBlock> falling = new ArrayList<>();
    public Block getBlockAt(Location l) {return blocks.computeIfAbsent(l.toString(), k -> new Block(this, l.x, l.y, l.z));}
    /**
     * The data byte is ignored.
     */
    public FallingBlock spawnFallingBlock(Location l, Material m, byte data) {
        FallingBlock f = new FallingBlock(l, m);
        falling.add(f);
        System.out.println(m + " falls from " + l);
        return f;
    }
    /**
     * Effects and sounds are only printed.
     */
    public void playEffect(Location l, Effect effect, int data) {System.out.println("effect " + effect + " at " + l);}
    public void playSound(Location l, Sound sound, float volume, float pitch) {System.out.println("sound " + sound + " at " + l);}
}
