/*
 * Loads or creates one process-wide server configuration, stored as pretty-printed JSON in
 * "<serverName>.server-config" relative to the working directory. getInstance caches its first
 * non-null result in a static field, so later calls ignore their arguments. When the file exists
 * it is read through Gson and then upgraded to fill absent fields. When it is absent, defaults are
 * built and written out, but only if init is true.
 */
package zenratia.server;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerConfig {
    public static final String DEFAULT_WORLD_LIBRARY = "worlds";

    static Logger log = LoggerFactory.getLogger(ServerConfig.class);

    /**
     * Marked transient so Gson neither writes it nor reads it; it is set by hand after a load or
     * store.
     */
    private transient File configFile;

    private File configDir;
    private String worldLibrary;
    private String worldDir;
    private String serverDescription = "This is my server.";
    private int port = 4234;   
    private Map<String, Object> startupSettings;

    private static ServerConfig instance;
        
    private ServerConfig() {
    }
    
    protected void initializeDefaults( String serverName ) {
        String userHome = System.getProperty( "user.home" );
        // The File is turned into a string and joined with the suffix, so a home of "/home/u"
        // yields "/home/u/.zenratia2".
        this.configDir = new File( new File(userHome) + "/.zenratia2/" );
        if( !configDir.exists() ) {
            configDir.mkdirs();
        }
        this.worldLibrary = DEFAULT_WORLD_LIBRARY;
        this.worldDir = serverName;
        
        this.startupSettings = new HashMap<>();
    }
    
    /**
     * A JSON file without a startupSettings entry leaves this field null after Gson reads it, so
     * callers of getStartupSettings get an empty map instead.
     */
    protected void upgrade() {
        if( startupSettings == null ) {
            startupSettings = new HashMap<String,Object>();
        }
    }
    
    public File getConfigFile() {
        return configFile;
    }

    public File getWorldLibrary() {
        return new File(configDir, worldLibrary);
    }
    
    public String getWorldDir() {
        return worldDir;
    }

    public String getServerDescription() {
        return serverDescription;
    }
    
    public int getPort() {
        return port;
    }
    
    public Map<String, Object> getStartupSettings() {
        return startupSettings;
    }
     
    /**
     * Returns null when loading throws, or when the file is missing and init is false; neither
     * case sets the cache, so a later call tries again.
     */
    public static ServerConfig getInstance( String serverName, boolean init ) {   
        if( instance != null ) {
            return instance;
        }
        // Just see if it exists
        File f = new File( serverName + ".server-config" );
        if( f.exists() ) {
            try {
                instance = load(f);
                instance.configFile = f;
            } catch( Exception e ) {
                log.error( "Error loading config file.  Initializing defaults.", e );
            }
        } else if( init ) {
            // Initialize some defaults
            instance = new ServerConfig();
            instance.initializeDefaults(serverName);
            if( !f.exists() ) {
                try {
                    store( instance, f );
                } catch( Exception e ) {
                    log.error( "Error storing sample config file", e );
                }
            }
        } else {
            log.error( "Server config does not exist:" + f );
            log.info( "Try the -init option." );
        }

        if( instance == null ) {
            return null;
        }
        // A loaded file that lacks configDir falls back to the working directory, which
        // getWorldLibrary then resolves against.
        if( instance.configDir == null ) {
            instance.configDir = new File(".");
        }
        log.info( "Using config dir:" + instance.configDir );
        return instance;
    }
    
    public static ServerConfig load( File f ) {
        GsonBuilder gsonBuilder = new GsonBuilder()
            .setPrettyPrinting();
 
        Gson gson = gsonBuilder.create();
 
        try {
            String json = Files.toString(f, Charsets.UTF_8);    
                        
            ServerConfig config = gson.fromJson(json, ServerConfig.class);
            // Runs before the config is returned, so every loaded instance has a non-null settings
            // map.
            config.upgrade();
            return config;
        } catch( IOException e ) {
            // Read failures are rethrown unchecked; getInstance catches them and logs them.
            throw new RuntimeException( "Error loading:" + f, e );
        }
    }
    
    public static void store( ServerConfig config, File f ) {
        GsonBuilder gsonBuilder = new GsonBuilder()
            .setPrettyPrinting();
 
        Gson gson = gsonBuilder.create();
 
        try {
            log.info( "Storing:" + f );
            String json = gson.toJson( config );                        
            Files.write( json, f, Charsets.UTF_8 );
            // Set only after the write succeeds, so getConfigFile names the file that was actually
            // written.
            config.configFile = f;
        } catch( IOException e ) {
            throw new RuntimeException( "Error storing:" + f, e );
        }
    }
}
