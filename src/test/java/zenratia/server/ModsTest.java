/*
 * Runs ServerLauncher with Groovy mod scripts taken from a temp mod root, then checks the shared
 * log and a static list that the scripts write to. setupConfig runs once, moving user.home to a
 * temp directory and loading a fresh modserver config with nano sleep turned on. modRoot writes a
 * one-script pack and points that shared config at it, so each test replaces the previous test's
 * pack. The tests check that a script runs at start and again after its file changes, that a
 * system which throws in start is reported as a failed sim start, and that a missing mod root
 * makes start throw.
 */
package zenratia.server;

import com.google.common.io.Files;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ModsTest extends ServerHarness {

    /**
     * Public, static and thread-safe so Groovy scripts can reach it by its full class name and add
     * to it while the test thread reads it.
     */
    public static List<Object> runs = new CopyOnWriteArrayList<>();

    private static ServerConfig config;

    @BeforeClass
    public static void setupConfig() {
        // Set before the config loads, so any files placed under the user's home land in a temp
        // directory.
        System.setProperty("user.home", Files.createTempDir().getPath());
        // Removes a config left in the working directory by an earlier run, so this run starts
        // from a fresh one.
        new File("modserver.server-config").delete();
        config = ServerConfig.getInstance("modserver", true);
        // Makes the launcher choose the nano sleep strategy, which the first test then looks for
        // in the log.
        config.getStartupSettings().put("useNanoSleep", true);
    }

    private static File modRoot( String script ) throws Exception {
        File dir = Files.createTempDir();
        // The pack JSON names the mod test and lists test.groovy, which is written beside it
        // because scripts are resolved relative to the pack.
        write(new File(dir, "test.mod.json"), "{\"name\": \"test\", \"scripts\": [\"test.groovy\"]}");
        write(new File(dir, "test.groovy"), script);
        // Changes the config shared by every test, so this mod root stays set until another test
        // overrides it.
        config.getStartupSettings().put("modRoot", dir.getPath());
        return dir;
    }

    private static void write( File f, String text ) throws Exception {
        Files.asCharSink(f, StandardCharsets.UTF_8).write(text);
    }

    /**
     * Builds a launcher on the shared config and calls initialize, then start.
     */
    private static ServerLauncher start() {
        ServerLauncher launcher = new ServerLauncher(config);
        launcher.initialize();
        launcher.start();
        return launcher;
    }

    @Test
    public void modsRunAtStartAndAgainWhenChanged() throws Exception {
        // The script adds true only if server.systems is the very object bound as gameSystems and
        // singlePlayer is false.
        File dir = modRoot("zenratia.server.ModsTest.runs.add(server.systems == gameSystems && !singlePlayer)");
        ServerLauncher launcher = start();
        assertTrue(logged("Using: NanoLoopSleepStrategy"));
        assertTrue(logged("Running mod pack:server-admin"));
        // A single true entry means the script ran once at start and its bindings matched.
        assertEquals(List.of(true), runs);

        File script = new File(dir, "test.groovy");
        write(script, "zenratia.server.ModsTest.runs.add('changed')");
        // Moves the file time 2 seconds forward so the pack's stamp, a sum of its file times,
        // changes even if the write kept the old time; for example, times of 1000 and 5000 sum to
        // 6000, and the bump makes it 8000.
        script.setLastModified(script.lastModified() + 2000);
        // Waits up to about 10 seconds for the reload to run the new script and add a second
        // entry.
        waitFor(() -> runs.size() == 2);
        assertEquals(List.of(true, "changed"), runs);
        launcher.stop();
        launcher.terminate();
    }

    @Test
    public void systemFailingToStartReachesTheLauncher() throws Exception {
        // The script registers a system whose start throws, so the simulation fails while
        // starting.
        modRoot("gameSystems.addSystem(new com.simsilica.sim.AbstractGameSystem() {\n"
                + "    void start() { throw new IllegalStateException('no start') }\n"
                + "})");
        ServerLauncher launcher = start();
        // The failure arrives as a logged simFailed event, while start itself returns normally.
        assertTrue(logged("Simulation failed to start:SimEvent[simFailed, error=java.lang.IllegalStateException: no start]"));
        launcher.stop();
        launcher.terminate();
    }

    @Test
    public void missingModRootStopsTheStart() throws Exception {
        // Replaces any mod root set by an earlier test with a path that does not exist.
        config.getStartupSettings().put("modRoot", "no-such-mods");
        ServerLauncher launcher = new ServerLauncher(config);
        launcher.initialize();
        try {
            // Only start is expected to throw IllegalArgumentException here, while initialize runs
            // outside the try and must succeed.
            launcher.start();
            fail();
        } catch( IllegalArgumentException e ) {
            assertTrue(e.getMessage().startsWith("Specified mod-root does not exist"));
        }
    }
}
