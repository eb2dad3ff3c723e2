/*
 * Tests GameServer directly, without the launcher. One test runs echo through the admin shell and
 * expects its arguments back. The other sets a simulated TCP lag, then checks that five client
 * chat messages arrive in send order, each at least that lag after sending, and that the lag
 * threads end once the server closes. Each test builds its server over a world in a new temp
 * directory and uses its own port.
 */
package zenratia.server;

import com.google.common.io.Files;
import com.jme3.network.Client;
import com.simsilica.net.server.ChatHostedService.ChatMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import zenratia.world.WorldLibrary;
import zenratia.world.WorldManager;

public class GameServerTest extends ServerHarness {

    private static GameServer createServer( String token, int port, Map<String, Object> settings ) throws Exception {
        // Loads the world info named test from a library in a new temp directory, so runs never
        // share world files.
        WorldManager world = WorldManager.loadWorld(new WorldLibrary(Files.createTempDir()).loadWorldInfo("test"));
        // A null token gives a null supplier, while any other token gives a supplier that always
        // returns it.
        return new GameServer(world, token == null ? null : () -> token, null, port, "test", settings);
    }

    @Test
    public void singlePlayerShellEchoes() throws Exception {
        GameServer server = createServer("token", 4250, Map.of());
        server.start();
        assertEquals("hello there", server.getAdminShell().execute("echo hello there"));
        server.close();
    }

    @Test
    public void tcpLagDelaysReliableMessagesInOrder() throws Exception {
        long lag = 300;
        GameServer server = createServer(null, 4260, Map.of("SimulatedServerLag.TCP", lag));
        // The lag setting must already be logged by the constructor, before start is called.
        assertTrue(logged("Simulating TCP lag:300"));
        List<String> received = new CopyOnWriteArrayList<>();
        List<Long> delays = new CopyOnWriteArrayList<>();
        AtomicLong sent = new AtomicLong();
        // Registered before start; each message records its text and the milliseconds since the
        // shared send time.
        server.getServer().addMessageListener((source, m) -> {
            received.add(((ChatMessage)m).text);
            // Nanoseconds over 1,000,000 give milliseconds, so 300,500,000 ns becomes 300 ms,
            // which passes the check below.
            delays.add((System.nanoTime() - sent.get()) / 1000000);
        }, ChatMessage.class);
        server.start();

        Client client = connect(4260);
        // One time stamp covers all five sends, so each delay is measured from just before the
        // first send and must still reach 300 ms.
        sent.set(System.nanoTime());
        for( int i = 0; i < 5; i++ ) {
            client.send(new ChatMessage(0, "client", "m" + i));
        }
        waitFor(() -> received.size() == 5);
        // Matching the send order shows the lag keeps reliable messages in sequence.
        assertEquals(List.of("m0", "m1", "m2", "m3", "m4"), received);
        for( long delay : delays ) {
            assertTrue("delay:" + delay, delay >= lag);
        }
        client.close();
        server.close();
        // After close, each thread whose name starts with LagSimulator gets up to 2 seconds to
        // finish and must then be dead.
        for( Thread t : Thread.getAllStackTraces().keySet() ) {
            if( t.getName().startsWith("LagSimulator") ) {
                t.join(2000);
                assertFalse(t.isAlive());
            }
        }
    }
}
