// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

/**
 * Not cancellable here, unlike Bukkit.
 */
public class EntityChangeBlockEvent {
    final Entity entity;
    final Block block;
    public EntityChangeBlockEvent(Entity entity, Block block) {this.entity = entity; this.block = block;}
    public Entity getEntity() {return entity;}
    public EntityType getEntityType() {return entity instanceof FallingBlock ? EntityType.FALLING_BLOCK : null;}
    public Block getBlock() {return block;}
}
