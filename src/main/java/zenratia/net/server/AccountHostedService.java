/*
 * A hosted network service holding the world, the entity data and either an account manager or a
 * token supplier, depending on which constructor built it.
 */
package zenratia.net.server;

import com.google.common.base.Supplier;
import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;
import com.simsilica.account.AccountManager;
import com.simsilica.es.EntityData;
import zenratia.world.WorldManager;

public class AccountHostedService extends AbstractHostedService {
    private WorldManager world;
    private EntityData ed;
    private AccountManager accountManager;
    private Supplier<String> tokenSupplier;

    /**
     * This form leaves tokenSupplier null.
     */
    public AccountHostedService( WorldManager world, EntityData ed, AccountManager accountManager ) {
        this.world = world;
        this.ed = ed;
        this.accountManager = accountManager;
    }

    /**
     * This form leaves accountManager null, so a given instance holds only one of the two.
     */
    public AccountHostedService( WorldManager world, EntityData ed, Supplier<String> tokenSupplier ) {
        this.world = world;
        this.ed = ed;
        this.tokenSupplier = tokenSupplier;
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
    }
}
