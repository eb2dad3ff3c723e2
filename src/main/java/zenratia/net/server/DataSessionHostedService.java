/*
 * A hosted network service that keeps the channel number passed to its constructor, while its
 * onInitialize step receives the service manager and has an empty body.
 */
package zenratia.net.server;

import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;

public class DataSessionHostedService extends AbstractHostedService {
    private int channel;

    public DataSessionHostedService( int channel ) {
        this.channel = channel;
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
    }
}
