/*
 * Loads a world's settings from root/name/world.json, or, when that file is absent, creates a
 * default one holding just the name and writes it there.
 */
package zenratia.world;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.File;
import java.io.IOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorldLibrary {
    static Logger log = LoggerFactory.getLogger(WorldLibrary.class);

    private File root;

    public WorldLibrary( File root ) {
        this.root = root;
    }

    public WorldInfo loadWorldInfo( String name ) {
        File f = new File(new File(root, name), "world.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            // An existing file is parsed as it stands; its name is not checked against the name
            // asked for.
            if( f.exists() ) {
                return gson.fromJson(Files.toString(f, Charsets.UTF_8), WorldInfo.class);
            }
            log.info("Creating world:" + f);
            WorldInfo info = new WorldInfo(name);
            // Creates the world folder first so the write has somewhere to go.
            f.getParentFile().mkdirs();
            Files.write(gson.toJson(info), f, Charsets.UTF_8);
            return info;
        } catch( IOException e ) {
            // Turns I/O failures into an unchecked exception, so callers need not declare
            // IOException.
            throw new RuntimeException("Error loading world:" + f, e);
        }
    }
}
