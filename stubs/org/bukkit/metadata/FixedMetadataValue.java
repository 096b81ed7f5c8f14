// Bukkit stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
    /**
     * The value is discarded.
     */
    public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {}
}
