package zenratia.server;

import com.simsilica.event.EventBus;
import com.simsilica.event.EventType;
import com.simsilica.sim.SimEvent;
import com.simsilica.util.LogAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

import zenratia.world.WorldInfo;
import zenratia.world.WorldLibrary;
import zenratia.world.WorldManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  The launcher for the Zenratia game server.
 */
public class ServerLauncher {

    static Logger log = LoggerFactory.getLogger(ServerLauncher.class);

    public static final String[] HELP = {
        "Zenratia-server [-init] <server name>",
        "",
        "Where:",
        "  [-init] - specifies that a new server config should be initialized",
        "            with the specified server name.",
        "  <server name> - The name of the server to load if already initialized",
        "            or to initialize if running -init mode.",
        "            The server name is used to look for a server name.config",
        "            file that contains the server settings, world info, etc..",
        "            -init will create this file."
    };

    private ServerConfig config;
    private WorldManager world;
    private GameServer server;
    private Map<String,Object> startupSettings;

    public ServerLauncher( ServerConfig config ) {
        this.config = config;
        this.startupSettings = config.getStartupSettings();
    }

    public void initialize() {
        WorldLibrary library = new WorldLibrary(config.getWorldLibrary());
        WorldInfo info = library.loadWorldInfo(config.getWorldDir());
        log.info("Loading world:" + info);
        this.world = WorldManager.loadWorld(info);

        // The dedicated server is never single player
        world.getModManager().setGlobalBinding("singlePlayer", false);
    }

    /**
     * initialize() must run first because the game server is built from the loaded world.
     */
    public void start() {
        log.info("start()");
        // Registers this object for simFailed events, which are delivered to simFailed(SimEvent).
        EventBus.addListener(this, new EventType[] { SimEvent.simFailed });
        try {
            this.server = new GameServer(world, null, null,
                                         config.getPort(),
                                         config.getServerDescription(),
                                         startupSettings);
        } catch( IOException e ) {
            // Wrapped so that start() declares no checked exceptions.
            throw new RuntimeException("Error creating game server", e);
        }
        server.start();
    }

    public void stop() {
        // Returning when no server is running makes a second stop() call do nothing.
        if( server == null )
            return;
        log.info("stop()");
        // Unregisters with the same event types that start() registered.
        EventBus.removeListener(this, new EventType[] { SimEvent.simFailed });
        server.close("Server is shutting own.");
        server = null;
    }

    public void logStats() {
        // Valid only between start() and stop(), since stop() clears the server.
        server.logStats();
    }

    public void terminate() {
        log.info("terminate()");
        world.close();
    }

    protected void simFailed( SimEvent event ) {
        log.info("Simulation failed to start:" + event);
    }

    protected void execute( String cmd ) {
        try {
            Object result = server.getAdminShell().execute(cmd);
            if( result != null ) {
                log.info("result:" + result);
            }
        } catch( Exception e ) {
            // Errors are only logged so that a bad command does not end the console loop.
            log.error("Error executing:" + cmd, e);
        }
    }

    public static void print( String... lines ) {
        for( String l : lines ) {
            System.out.println(l);
        }
    }

    public static void main( String... args ) throws Exception {
        log.info("Zenratia Server Launcher");

        LogAdapter.initialize();

        if( args.length == 0 ) {
            print(HELP);
            return;
        }

        // Look for the -init flag and then construct the affected
        // server name
        StringBuilder sb = new StringBuilder();
        boolean init = false;
        // Every argument other than -init is joined with single spaces, so "-init My Server" gives
        // the server name "My Server", and -init may appear in any position.
        for( String s : args ) {
            if( s.equals("-init") ) {
                init = true;
            } else {
                if( sb.length() > 0 )
                    sb.append(" ");
                sb.append(s);
            }
        }
        String serverName = sb.toString();

        if( init ) {
            log.info("Initializing server:" + serverName);
            ServerConfig config = ServerConfig.getInstance(serverName, init);
            // A null config ends the launcher without creating or running anything.
            if( config == null ) {
                return;
            }
            log.info("To setup the server, edit file:" + config.getConfigFile());
            return;
        }

        // Else we want to run the server
        ServerConfig config = ServerConfig.getInstance(serverName, false);
        if( config == null ) {
            return;
        }
        log.info("Running server with config:" + config.getConfigFile());

        // Initialize the server
        ServerLauncher launcher = new ServerLauncher(config);
        launcher.initialize();

        try {
            log.info("Starting server...");
            launcher.start();

            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            // A null line means end of input, which stops the server the same way "exit" does.
            while(( line = in.readLine() ) != null ) {
                if( line.length() == 0 )
                    continue;
                if( "exit".equals(line) )
                    break;
                if( "stats".equals(line) ) {
                    launcher.logStats();
                    continue;
                }
                launcher.execute(line);
            }

            log.info("Stopping server...");
            launcher.stop();
        } finally {
            // Runs even if start() or the console loop throws, so the world is always closed once
            // initialize() has succeeded.
            launcher.terminate();
        }        
    }
}
