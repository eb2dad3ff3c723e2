/*
 * Runs the launcher's main end to end. First, -init writes a runserver config with port 4234. Then
 * main runs the server on a second thread, reading console commands from a pipe that stands in for
 * System.in. A client connects and records chat while the test sends help, say, a quoted line, an
 * empty line, an unknown command, stats and exit. The test checks the chat and log output, then
 * checks that exit ends main and kicks the client.
 */
package zenratia.server;

import com.google.common.io.Files;
import com.jme3.network.Client;
import com.simsilica.net.server.ChatHostedService.ChatMessage;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ServerRunTest extends ServerHarness {

    @Test
    public void initThenRunWithConsoleAndClient() throws Exception {
        File home = Files.createTempDir();
        // Points user.home at a temp directory, where the world is later expected under
        // .zenratia2/worlds.
        System.setProperty("user.home", home.getPath());

        // Deletes any leftover config in the working directory so -init writes a fresh one.
        new File("runserver.server-config").delete();
        ServerLauncher.main("-init", "runserver");
        String config = Files.asCharSource(new File("runserver.server-config"), StandardCharsets.UTF_8).read();
        assertTrue(config.contains("\"port\": 4234"));
        assertTrue(config.contains("\"serverDescription\": \"This is my server.\""));
        assertTrue(config.contains("\"worldDir\": \"runserver\""));
        assertTrue(logged("To setup the server, edit file:runserver.server-config"));

        PipedOutputStream console = new PipedOutputStream();
        // System.in is swapped before main starts, so the console reads the lines written to the
        // pipe.
        System.setIn(new PipedInputStream(console));
        // main keeps running until the console sends exit, so it needs its own thread while this
        // one drives the console.
        Thread main = new Thread(() -> {
            try {
                ServerLauncher.main("runserver");
            } catch( Exception e ) {
                throw new RuntimeException(e);
            }
        });
        main.start();
        waitFor(() -> logged("Game server started."));
        assertTrue(new File(home, ".zenratia2/worlds/runserver/world.json").exists());

        List<String> said = new CopyOnWriteArrayList<>();
        Client client = connect(4234);
        // Records each chat message as sender:text.
        client.addMessageListener((source, m) -> said.add(((ChatMessage)m).name + ":" + ((ChatMessage)m).text), ChatMessage.class);

        PrintStream in = new PrintStream(console, true);
        in.println("help");
        in.println("say hello all");
        // A line starting with ' becomes chat like say, sending the text after the mark, and
        // help's result lists ' beside help and say.
        in.println("' quoted");
        in.println("");
        in.println("nosuch thing");
        in.println("stats");
        // Waits for both chat lines and for the stats output, which includes an address line.
        waitFor(() -> said.size() == 2 && logged("address:"));
        assertEquals(List.of("<admin-console>:hello all", "<admin-console>:quoted"), said);
        assertTrue(logged("result:[', help, say]"));
        assertTrue(logged("Error executing:nosuch thing"));
        // The stats output must name this client by its id, followed by its address.
        assertTrue(logged("Client[" + client.getId() + "] address:"));

        in.println("exit");
        // Gives main up to 10 seconds to return after exit.
        main.join(10000);
        assertFalse(main.isAlive());
        // The client was kicked with the message
        waitFor(() -> logged("Connection terminated, reason:Server is shutting own."));
    }
}
