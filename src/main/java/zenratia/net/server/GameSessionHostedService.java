/*
 * A hosted network service that keeps the GameSystemManager passed to its constructor, while its
 * onInitialize step receives the service manager and has an empty body.
 */
package zenratia.net.server;

import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;
import com.simsilica.sim.GameSystemManager;

public class GameSessionHostedService extends AbstractHostedService {
    private GameSystemManager systems;

    public GameSessionHostedService( GameSystemManager systems ) {
        this.systems = systems;
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
    }
}
