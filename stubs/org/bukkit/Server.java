// Minecraft server stand-in: runs plugin.yml's plug-in and the README's console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final World world = new World();
    final Map<String, Player> players = new HashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final Map<Long, List<Runnable>> tasks = new HashMap<>();
    long tick;

    public Server() throws Exception {
        Bukkit.server = this;
        String main = null;
        for (Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml")); yml.hasNextLine(); ) {
            String line = yml.nextLine();
            if (line.startsWith("main:")) main = line.substring(5).trim();
            if (line.matches("  \\S+:")) commands.put(line.trim().replace(":", ""), new PluginCommand());
        }
        ((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.run(in.nextLine());
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        Player p = players.computeIfAbsent(a.length > 1 ? a[1] : "", Player::new);
        switch (a[0]) {
            case "set": block(a, 1).setType(Material.valueOf(a[4])); break;
            case "place":
                Block b = block(a, 2);
                Material old = b.getType();
                b.setType(Material.valueOf(a[5]));
                if (call(new BlockPlaceEvent(b, p)).isCancelled()) {
                    b.setType(old);
                    System.out.println(a[1] + "'s placing is taken back");
                }
                break;
            // The block is cleared even when a listener cancels the break, whereas Bukkit keeps
            // the block of a cancelled break.
            case "break": call(new BlockBreakEvent(block(a, 2), p)); block(a, 2).setType(Material.AIR); break;
            case "cmd": commands.get(a[2]).execute(p, a[2], new String[0]); break;
            case "click":
                if (!call(new InventoryClickEvent(p.getOpenInventory(), Integer.parseInt(a[2]), p)).isCancelled()) {
                    System.out.println(a[1] + " takes the item at slot " + a[2]);
                }
                break;
            case "tick": for (int i = Integer.parseInt(a[1]); i > 0; i--) tick(); break;
            case "show": System.out.println(block(a, 1).getType());
        }
    }

    Block block(String[] a, int i) {return world.getBlockAt(new Location(world, Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])));}

    void tick() {
        List<Runnable> due = tasks.remove(++tick);
        if (due != null) due.forEach(Runnable::run);
        for (FallingBlock f : new ArrayList<>(world.falling)) {
            Location l = f.getLocation();
            if (l.y > 0 && world.getBlockAt(new Location(world, l.x, l.y - 1, l.z)).getType() == Material.AIR) {
                l.y--;
            } else {
                Block landed = world.getBlockAt(l);
                // The block is placed whatever listeners do, while Bukkit honours a cancelled
                // change.
                call(new EntityChangeBlockEvent(f, landed));
                landed.setType(f.getMaterial());
                world.falling.remove(f);
                System.out.println(f.getMaterial() + " lands at " + l);
            }
        }
    }

    <T> T call(T event) {
        for (Listener listener : listeners) {
            for (Method m : listener.getClass().getMethods()) {
                // Only handlers whose parameter is exactly the event's class run, with no priority
                // order. A throwing handler aborts the line instead of being logged as in Bukkit.
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                    try {m.invoke(listener, event);} catch (Exception e) {throw new RuntimeException(e);}
                }
            }
        }
        return event;
    }

    public Server getPluginManager() {return this;}
    public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {tasks.computeIfAbsent(tick + Math.max(1, delay), k -> new ArrayList<>()).add(task);}
}
