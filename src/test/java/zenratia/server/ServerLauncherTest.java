package zenratia.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ServerLauncherTest extends ServerHarness {

    @Test
    public void noArgumentsPrintsHelp() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Restored in finally so a failure cannot leave System.out redirected for later tests.
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // With no arguments, main only prints its usage.
            ServerLauncher.main();
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("Zenratia-server [-init] <server name>"));
    }

    @Test
    public void missingConfigEndsWithoutStarting() throws Exception {
        // With no config file for the name, main logs a hint and returns without starting
        // anything.
        ServerLauncher.main("nosuchserver");
        assertTrue(logged("Server config does not exist:nosuchserver.server-config"));
        assertTrue(logged("Try the -init option."));
    }

    @Test
    public void initWithUnreadableConfigEndsWithoutCrashing() throws Exception {
        // Invalid JSON in the working directory. With -init, a config that exists but cannot be
        // read is logged rather than thrown. The file is left behind.
        Files.writeString(new File("broken.server-config").toPath(), "{ not json");
        ServerLauncher.main("-init", "broken");
        assertTrue(logged("Error loading config file."));
    }
}
