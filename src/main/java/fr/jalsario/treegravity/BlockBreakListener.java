/*
 * Makes trees fall when a player breaks a naturally grown log, provided that player's name is in
 * GravityOn. From the broken block, a breadth-first search over matching logs and leaves (up and
 * sideways only) collects about 100 blocks. They are then turned into falling-block entities,
 * lowest Y first. Logs placed by players carry metadata, so breaking them never starts the search.
 * For 12 ticks after any break, the breaker cannot place blocks. Falling leaves are tracked in
 * Feuille so the block each one forms on landing can be cleared after a random delay.
 */
package fr.jalsario.treegravity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class BlockBreakListener implements Listener {
    /**
     * Players inside the 12-tick window after a qualifying break; PlayerPlaceBloc cancels their
     * placements while they are listed here.
     */
    ArrayList<Player> PlayerBreakingBlocs = new ArrayList<>();
    /**
     * Names of players who have gravity on; GravityToggleCmd reads it to show the current state.
     */
    public static ArrayList<String> GravityOn = new ArrayList<>();
    /**
     * Falling entities spawned from leaves; each one is removed again when EntityChange sees it
     * land.
     */
    ArrayList<Entity> Feuille = new ArrayList<>();

    @EventHandler
    public void BlocBreakEvent(BlockBreakEvent e) {
        if(e.getBlock()!=null) {
            if ((e.getBlock().getType().equals(Material.LOG) || e.getBlock().getType() == Material.LOG_2) && GravityOn.contains(e.getPlayer().getName())) {
                // The marker set in PlayerPlaceBloc means the log was placed by a player, so it
                // must not topple the tree.
                if(e.getBlock().getMetadata("BlockPlacedByPlayer").isEmpty()) {

                    // listeBlocFinie maps each visited block to its Y for sorting,
                    // listeBlocTemporaire is the current frontier, and listeBlocTemporaire2
                    // gathers the next additions.
                    HashMap<Block, Integer> listeBlocFinie = new HashMap<>();
                    ArrayList<Block> listeBlocTemporaire = new ArrayList<>();
                    ArrayList<Block> listeBlocTemporaire2 = new ArrayList<>();

                    if (!PlayerBreakingBlocs.contains(e.getPlayer())) {
                        PlayerBreakingBlocs.add(e.getPlayer());
                    }
                    listeBlocTemporaire.add(e.getBlock());


                    // Collect the connected logs and leaves (at most 100 blocks), then drop them lowest first
                    while (listeBlocTemporaire.size() != 0 && listeBlocFinie.size() < 100) {
                        // No offset has y of -1, so the search never goes down. The frontier may
                        // hold the same block twice, since VerifMaterial checks only finished
                        // blocks, but put just overwrites it. The cap is tested once per loop, so
                        // the loop stops as soon as 100 blocks are finished.
                        VerifMaterial(listeBlocTemporaire.get(0), -1, 0, 0, listeBlocTemporaire2, listeBlocFinie);
                        VerifMaterial(listeBlocTemporaire.get(0), 1, 0, 0, listeBlocTemporaire2, listeBlocFinie);
                        VerifMaterial(listeBlocTemporaire.get(0), 0, 1, 0, listeBlocTemporaire2, listeBlocFinie);
                        VerifMaterial(listeBlocTemporaire.get(0), 0, 0, -1, listeBlocTemporaire2, listeBlocFinie);
                        VerifMaterial(listeBlocTemporaire.get(0), 0, 0, 1, listeBlocTemporaire2, listeBlocFinie);
                        // The Y stored here is the sort key: a block at Y 64 drops before one at Y
                        // 65.
                        listeBlocFinie.put(listeBlocTemporaire.get(0), listeBlocTemporaire.get(0).getY());
                        listeBlocTemporaire.remove(listeBlocTemporaire.get(0));
                        for (Block b : listeBlocTemporaire2) {
                            listeBlocTemporaire.add(b);
                        }
                        listeBlocTemporaire2.clear();
                    }
                    // The broken block is left out because the event itself removes it.
                    listeBlocFinie.remove(e.getBlock());
                    // The cast succeeds because sortByValue returns a LinkedHashMap, which extends
                    // HashMap; its iteration order is ascending Y.
                    listeBlocFinie = (HashMap<Block, Integer>) sortByValue(listeBlocFinie);
                    for (Map.Entry<Block, Integer> b : listeBlocFinie.entrySet()) {
                        if (b.getKey().getType() == Material.LOG || b.getKey().getType() == Material.LOG_2) {
                            // The falling entity copies the block's type and data, and only then
                            // is the block cleared.
                            b.getKey().getWorld().spawnFallingBlock(b.getKey().getLocation(), b.getKey().getType(), b.getKey().getData());
                            b.getKey().setType(Material.AIR);
                        }
                        if (b.getKey().getType() == Material.LEAVES || b.getKey().getType() == Material.LEAVES_2) {
                            FallingBlock block = b.getKey().getWorld().spawnFallingBlock(b.getKey().getLocation(), b.getKey().getType(), b.getKey().getData());
                            b.getKey().setType(Material.AIR);
                            Feuille.add(block);
                        }
                    }
                }
            }
        }
        // Scheduled for every break event, even when the player was never added, and it drops the
        // player after 12 ticks.
        Bukkit.getScheduler().runTaskLater(MainClass.getInstance(), ()-> {
            PlayerBreakingBlocs.remove(e.getPlayer());
        },12L);
    }

    @EventHandler
    public void PlayerPlaceBloc(BlockPlaceEvent e) {
        // Only logs are tagged, so a placed log is skipped by BlocBreakEvent while placed leaves
        // still join a search.
        if(e.getBlock().getType() == Material.LOG || e.getBlock().getType() == Material.LOG_2){
            e.getBlock().setMetadata("BlockPlacedByPlayer", new FixedMetadataValue(MainClass.getInstance(), "BlockPlacedByPlayer"));
        }
        if(e.getPlayer() instanceof Player && GravityOn.contains(e.getPlayer().getName())) {
            if(PlayerBreakingBlocs.contains(e.getPlayer())){
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void EntityChange(EntityChangeBlockEvent e){
        Random r = new Random();
        if(e.getEntityType() == EntityType.FALLING_BLOCK){
            if(Feuille.contains(e.getEntity())){
                // nextInt(3) gives 0, 1 or 2, so the cloud effect and sound play for about one
                // landing in three.
                if(r.nextInt(3) == 2) {
                    e.getEntity().getWorld().playEffect(e.getEntity().getLocation(), Effect.CLOUD, 1);
                    e.getEntity().getWorld().playSound(e.getEntity().getLocation(), Sound.STEP_GRASS, 5, 5);
                }
                Feuille.remove(e.getEntity());
                // After 0 to 29 ticks the block the leaf formed is set to air, so fallen leaves
                // vanish instead of piling up.
                Bukkit.getScheduler().runTaskLater(MainClass.getInstance(), () ->{
                    e.getBlock().setType(Material.AIR);
                },r.nextInt(30));
            }
        }
    }




    /**
     * Queues the neighbour at the given offset if it is not yet finished and either matches b's
     * type or is a leaf. From a leaf only leaves qualify, so the search never returns from leaves
     * to logs, and from LOG a LOG_2 is never matched.
     */
    public void VerifMaterial(Block b, int x, int y, int z, ArrayList<Block> nextBlocks, HashMap<Block, Integer> finished) {
        Block b1 = b.getWorld().getBlockAt(new Location(b.getWorld(), b.getX() + x, b.getY() + y, b.getZ() + z));
        if (b1.getType() == b.getType() || b1.getType() == Material.LEAVES || b1.getType() == Material.LEAVES_2) {
            if (!finished.containsKey(b1)) {
                nextBlocks.add(b1);
            }
        }
    }

    /**
     * Copies the entries, sorts them ascending by value with the stable List.sort, and keeps that
     * order in a LinkedHashMap. Entries with equal values keep the source map's iteration order,
     * so {A=65, B=64} comes out B, A.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V>
    sortByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> list = new ArrayList<>(map.entrySet());
        list.sort(Map.Entry.comparingByValue());

        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
