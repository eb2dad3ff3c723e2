/*
 * Loads every .mod.json file in a directory through a ModManager and, from the update loop, polls
 * those packs at a fixed interval, reloading any that report a change. Only packs added by
 * loadModFiles are ever polled, so it must run before updates matter.
 */
package zenratia.server;

import com.simsilica.mod.FileModPack;
import com.simsilica.mod.ModManager;
import com.simsilica.mphys.DynArray;
import com.simsilica.sim.AbstractGameSystem;
import com.simsilica.sim.SimTime;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Periodically checks the loaded mod files for changes and
 *  reloads the ones that have changed.
 */
public class ServerModsSystem extends AbstractGameSystem {
    
    static Logger log = LoggerFactory.getLogger(ServerModsSystem.class);

    private ModManager modManager;
    private DynArray<FileModPack> fileMods = new DynArray<FileModPack>(FileModPack.class);
    private double checkInterval;
    /**
     * Starts at zero, so the first update with a positive time runs a check; with an interval of
     * 5, a check at t=0.1 schedules the next one for after t=5.1.
     */
    private double nextCheck;

    public ServerModsSystem( ModManager modManager, double checkInterval ) {
        this.modManager = modManager;
        this.checkInterval = checkInterval;
    }

    public void loadModFiles( File modRoot ) throws IOException {
        log.info("Checking:" + modRoot.getCanonicalPath());
        if( !modRoot.exists() ) {
            log.info("Creating:" + modRoot);
            modRoot.mkdirs();
        }

        for( File f : modRoot.listFiles() ) {
            // Matching is case-insensitive, so a name ending in .MOD.JSON loads too; other files
            // are skipped.
            if( !f.getName().toLowerCase().endsWith(".mod.json") )
                continue;

            log.info("Loading modpack:" + f);
            // Each loaded pack is kept here so checkMods can later poll it.
            fileMods.add(modManager.loadModPack(f));
        }
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected void terminate() {
    }

    @Override
    public void start() {
    }

    public void update( SimTime time ) {
        double t = time.getTimeInSeconds();
        if( t > nextCheck ) {
            this.nextCheck = t + checkInterval;
            checkMods();
        }
    }

    @Override
    public void stop() {
    }

    protected void checkMods() {
        for( FileModPack mod : fileMods.getArray() ) {
            if( mod.hasChanged() ) {
                log.info("Reloading:" + mod);
                mod.reload();
            }
        }
    }
}
