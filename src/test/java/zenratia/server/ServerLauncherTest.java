package zenratia.server;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ServerLauncherTest extends ServerHarness {

    @Test
    public void noArgumentsPrintsHelp() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            ServerLauncher.main();
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("Zenratia-server [-init] <server name>"));
    }

    @Test
    public void missingConfigEndsWithoutStarting() throws Exception {
        ServerLauncher.main("nosuchserver");
        assertTrue(logged("Server config does not exist:nosuchserver.server-config"));
        assertTrue(logged("Try the -init option."));
    }
}
