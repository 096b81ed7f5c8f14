// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Subclasses BlockBreakEvent, unlike Bukkit.
 */
public class BlockPlaceEvent extends BlockBreakEvent {
    public BlockPlaceEvent(Block block, Player player) {super(block, player);}
}
