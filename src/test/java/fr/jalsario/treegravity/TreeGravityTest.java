/*
 * Drives the stub Server with console-style lines and checks what it prints together with
 * BlockBreakListener.GravityOn. Each run builds a fresh Server, which enables the plugin from
 * plugin.yml again. GravityOn is static, so names added in one run or test stay for later ones,
 * and each test uses its own player name.
 */
package fr.jalsario.treegravity;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class TreeGravityTest {
    /**
     * Each call installs a new buffer, so the returned text covers only that call's lines.
     */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Server server = new Server();
        for (String line : lines) server.run(line);
        return out.toString();
    }

    @Test
    public void enablesThePluginOfPluginYml() throws Exception {
        run();
        assertNotNull(MainClass.getInstance().getCommand("GravityToggle"));
    }

    @Test
    public void menuTogglesGravity() throws Exception {
        String out = run("cmd j2 GravityToggle", "click j2 20", "cmd j2 GravityToggle");
        assertTrue(out.contains("20: §2Enable\n  22: §cCurrently Disable\n  24: §cDisable"));
        assertTrue(out.contains("22: §2Currently Enable") && BlockBreakListener.GravityOn.contains("j2"));
        // A second run returns separate text, hence the appending. The slot 24 click must be
        // cancelled by the menu, so no "takes the item" line may appear.
        out += run("cmd j2 GravityToggle", "click j2 24");
        assertFalse(BlockBreakListener.GravityOn.contains("j2") || out.contains("takes the item"));
    }

    @Test
    public void fellsTreeLowestFirst() throws Exception {
        // j4off is not in GravityOn, so its break must print no fall. The expected falls run
        // upward from 1 2 0 to 0 4 0.
        BlockBreakListener.GravityOn.add("j4");
        assertEquals("LEAVES_2 falls from 1 2 0\nLOG falls from 0 3 0\nLEAVES falls from 0 4 0\n",
                run("set 5 1 5 LOG", "set 5 2 5 LOG", "break j4off 5 1 5",
                        "set 0 1 0 LOG", "set 0 2 0 LOG", "set 1 2 0 LEAVES_2", "set 0 3 0 LOG", "set 0 4 0 LEAVES", "break j4 0 2 0"));
    }

    @Test
    public void placedLogsFellNothingAndPlacingWaitsTwelveTicks() throws Exception {
        BlockBreakListener.GravityOn.add("j6");
        // The first place comes right after the break and the second after 11 ticks, and both are
        // expected to be undone. After the 12th tick the place holds, and breaking that placed log
        // with a log on top prints nothing.
        assertEquals("j6's placing is taken back\nj6's placing is taken back\nLOG\n", run("set 0 1 0 LOG", "break j6 0 1 0",
                "place j6 5 1 5 LOG", "tick 11", "place j6 5 1 5 LOG", "tick 1", "place j6 5 1 5 LOG", "show 5 1 5",
                "set 5 2 5 LOG", "break j6 5 1 5"));
    }

    @Test
    public void landedLeavesVanish() throws Exception {
        BlockBreakListener.GravityOn.add("j7");
        // The leaves must land on 0 1 0 within three ticks and be AIR thirty ticks later.
        String out = run("set 0 1 0 LOG", "set 0 2 0 LOG", "set 0 3 0 LEAVES", "break j7 0 1 0", "tick 3", "show 0 1 0",
                "tick 30", "show 0 1 0");
        assertTrue(out.contains("LEAVES lands at 0 1 0\nLEAVES\n") && out.endsWith("AIR\n"));
    }
}
