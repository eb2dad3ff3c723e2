/*
 * Offers a static setupTypes hook that receives a GameSystemManager, plus a class logger; the
 * hook's body is empty.
 */
package zenratia.server;

import com.simsilica.sim.GameSystemManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrebuiltObjectSetup {

    static Logger log = LoggerFactory.getLogger(PrebuiltObjectSetup.class);
    
    public static void setupTypes( GameSystemManager systems ) {
    }
    
}
