/*
 * Shared helpers for the server tests. They capture everything written to System.err in one
 * in-memory buffer, search it for text, poll a condition until it holds or time runs out, and
 * connect clients.
 */
package zenratia.server;

import com.jme3.network.Client;
import com.jme3.network.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

abstract class ServerHarness {

    // slf4j-simple writes to whatever System.err is at the time
    static ByteArrayOutputStream log = new ByteArrayOutputStream();

    static {
        // Runs once, when a test class first loads this class, so logging that goes to System.err
        // after that point is captured. Nothing clears the buffer, so logged also sees output from
        // earlier tests in the same JVM.
        System.setErr(new PrintStream(log, true));
    }

    static boolean logged( String text ) {
        return log.toString().contains(text);
    }

    static void waitFor( BooleanSupplier condition ) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, for about 10 seconds in all, then asserts once more
        // with the whole log as the failure message.
        for( int i = 0; i < 100 && !condition.getAsBoolean(); i++ ) {
            Thread.sleep(100);
        }
        assertTrue(log.toString(), condition.getAsBoolean());
    }

    static Client connect( int port ) throws IOException, InterruptedException {
        // The game name and version must match the server's, or the connection is refused.
        Client client = Network.connectToServer("Zenratia", 20230923, "localhost", port);
        client.start();
        waitFor(client::isConnected);
        return client;
    }
}
