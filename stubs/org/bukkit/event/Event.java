// Bukkit stand-in.
package org.bukkit.event;

public class Event {
    boolean cancelled;
    /**
     * Every event is cancellable here, unlike Bukkit.
     */
    public boolean isCancelled() {return cancelled;}
    public void setCancelled(boolean cancel) {cancelled = cancel;}
}
