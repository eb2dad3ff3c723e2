/*
 * Builds, runs and shuts down the networked game server. The constructor sets up a jME network
 * Server, adding its channels and hosted services. It also fills a GameSystemManager registry with
 * the world data, physics, networking, time, encounter, shell, command and object-type systems, in
 * an order where later steps look up what earlier steps registered. It then registers the network
 * serializers, loads built-in and on-disk mod scripts with the registry and server bound as
 * globals, and finally adds account authentication. start() opens the server and runs the GameLoop
 * over the shared registry. close() stops the loop, optionally kicks clients, closes the server
 * and terminates the mods and systems.
 */
package zenratia.server;

import com.google.common.base.Supplier;
import com.jme3.network.HostedConnection;
import com.jme3.network.Message;
import com.jme3.network.Network;
import com.jme3.network.Server;
import com.jme3.network.base.DefaultServer;
import com.jme3.network.kernel.tcp.SelectorKernel;
import com.jme3.network.kernel.udp.UdpKernel;
import com.jme3.network.serializing.Serializer;
import com.jme3.network.serializing.serializers.ArraySerializer;
import com.jme3.network.serializing.serializers.EnumSerializer;
import com.jme3.network.serializing.serializers.FieldSerializer;
import com.jme3.network.service.rmi.RmiHostedService;
import com.jme3.network.service.rpc.RpcHostedService;
import com.simsilica.account.AccountManager;
import com.simsilica.action.ObjectAction;
import com.simsilica.action.ObjectType;
import com.simsilica.action.ObjectTypeRegistry;
import com.simsilica.action.Option;
import com.simsilica.action.PromptType;
import com.simsilica.bpos.BodyPosition;
import com.simsilica.bpos.LargeGridCell;
import com.simsilica.bpos.LargeObject;
import com.simsilica.bpos.mphys.BodyPositionPublisher;
import com.simsilica.bpos.mphys.LargeGridIndexSystem;
import com.simsilica.crig.es.AnimationConfig;
import com.simsilica.crig.es.LayerConfig;
import com.simsilica.crig.es.MixConfig;
import com.simsilica.crig.sim.CharacterAnimationSystem;
import com.simsilica.es.EntityComponent;
import com.simsilica.es.EntityData;
import com.simsilica.es.EntityId;
import com.simsilica.es.Name;
import com.simsilica.es.ObservableEntityData;
import com.simsilica.es.server.EntityDataHostedService;
import com.simsilica.es.server.EntityUpdater;
import com.simsilica.ethereal.EtherealHost;
import com.simsilica.ethereal.NetworkStateListener;
import com.simsilica.ethereal.TimeSource;
import com.simsilica.ext.mphys.EntityBodyFactory;
import com.simsilica.ext.mphys.MPhysSystem;
import com.simsilica.ext.mphys.Mass;
import com.simsilica.ext.mphys.ShapeFactory;
import com.simsilica.ext.mphys.ShapeFactoryRegistry;
import com.simsilica.ext.mphys.ShapeInfo;
import com.simsilica.ext.mphys.SpawnPosition;
import com.simsilica.ext.mphys.net.ZoneNetworkSystem;
import com.simsilica.mathd.Quatd;
import com.simsilica.mathd.Vec3d;
import com.simsilica.mathd.Vec3i;
import com.simsilica.mblock.BlockTypeIndex;
import com.simsilica.mblock.db.CellArrayStorage;
import com.simsilica.mblock.phys.Collider;
import com.simsilica.mblock.phys.MBlockCollisionSystem;
import com.simsilica.mblock.phys.MBlockShape;
import com.simsilica.mblock.phys.collision.ColliderFactories;
import com.simsilica.mphys.PhysicsSpace;
import com.simsilica.mworld.World;
import com.simsilica.mworld.net.server.WorldHostedService;
import com.simsilica.net.server.ChatHostedService;
import com.simsilica.sim.GameLoop;
import com.simsilica.sim.GameSystemManager;
import com.simsilica.sim.NanoLoopSleepStrategy;
import com.simsilica.sim.RecurringTaskSystem;
import com.simsilica.sim.common.DecaySystem;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import zenratia.GameConstants;
import zenratia.cmd.CommandSystem;
import zenratia.es.BlueprintInfo;
import zenratia.es.ClaimArea;
import zenratia.es.ClaimMarker;
import zenratia.es.ClaimPermissions;
import zenratia.es.ClaimType;
import zenratia.es.ClothingInfo;
import zenratia.es.ContainedIn;
import zenratia.es.ContainerVolume;
import zenratia.es.CreationTime;
import zenratia.es.Holding;
import zenratia.es.MapMarker;
import zenratia.es.MovementInput;
import zenratia.es.ObjectFocus;
import zenratia.es.ObjectName;
import zenratia.es.ObjectTypeInfo;
import zenratia.es.ObjectVolume;
import zenratia.es.OwnedBy;
import zenratia.es.SoundInfo;
import zenratia.es.WornBy;
import zenratia.net.BlueprintData;
import zenratia.net.ClothingData;
import zenratia.net.LagSimulator;
import zenratia.net.server.AccountHostedService;
import zenratia.net.server.DataSessionHostedService;
import zenratia.net.server.GameSessionHostedService;
import zenratia.shape.ShapeRegistryBuilder;
import zenratia.shell.CommandShell;
import zenratia.shell.Echo;
import zenratia.shell.Help;
import zenratia.shell.Say;
import zenratia.shell.ShellService;
import zenratia.sim.Activator;
import zenratia.sim.AttachmentSystem;
import zenratia.sim.BlockHit;
import zenratia.sim.ContactSystem;
import zenratia.sim.HoldingSystem;
import zenratia.sim.MovementSystem;
import zenratia.sim.ObjectHit;
import zenratia.sim.PathRecorderSystem;
import zenratia.sim.WorldTimeService;
import zenratia.sim.ai.AgentSystem;
import zenratia.sim.encounter.CellStatsInitializer;
import zenratia.sim.encounter.EncounterSystem;
import zenratia.sim.time.WorldTimeSettingsSystem;
import zenratia.world.WorldManager;
import zenratia.world.WorldTime;
import zenratia.world.WorldTimeSource;
import zenratia.world.es.WorldAge;
import zenratia.world.es.WorldSeed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one Server, one GameSystemManager and the GameLoop that steps it; everything is wired in
 * the constructor, so an instance is ready for start() once construction returns.
 */
public class GameServer {

    static Logger log = LoggerFactory.getLogger(GameServer.class);

    private WorldManager worldManager;
    private String description;
    private Server server;

    private GameSystemManager systems;
    private GameLoop loop;

    private CommandShell adminShell;

    /**
     * Relative to the working directory; replaced when the startup settings carry a "modRoot"
     * string, and passed to ServerModsSystem later in the constructor.
     */
    private File modRoot = new File("server-mods");

    /**
     * Reads three optional startup settings: "modRoot" as a String, "useNanoSleep" as a Boolean
     * and "SimulatedServerLag.TCP" as a Number. A non-null tokenSupplier also enables the echo
     * shell command, and construction fails with a RuntimeException when neither a token supplier
     * nor a registered AccountManager exists.
     */
    public GameServer( WorldManager worldManager,
                       Supplier<String> tokenSupplier,
                       InetAddress hostAddress, int port,
                       String description,
                       Map<String,Object> startupSettings ) throws IOException {

        this.worldManager = worldManager;
        this.description = description;

        // The value is cast to String, so a setting of any other type throws ClassCastException
        // here rather than being ignored.
        if( startupSettings.get("modRoot") != null ) {
            this.modRoot = new File((String)startupSettings.get("modRoot"));
            if( !this.modRoot.exists() ) {
                throw new IllegalArgumentException( "Specified mod-root does not exist:" + modRoot);
            }
        }

        // A missing spawn point is only logged; construction carries on.
        if( worldManager.getInfo().getSpawnPoint() == null ) {
            log.error("World has no spawn point:" + worldManager.getInfo());
        }

        Serializer.initialize();

        systems = new GameSystemManager();
        loop = new GameLoop( systems );
        // Boolean.TRUE.equals treats an absent or non-Boolean setting as false, leaving the loop's
        // default sleep strategy in place.
        if( Boolean.TRUE.equals(startupSettings.get("useNanoSleep")) ) {
            log.info("Using: NanoLoopSleepStrategy");
            loop.setLoopSleepStrategy(new NanoLoopSleepStrategy());
        }

        systems.register(WorldManager.class, worldManager);

        // Absent or zero means no lag, so the plain server in the else branch is used; for example
        // a value of 50 builds LagSimulator("server", 50) and the custom DefaultServer.
        Number tcpLag = (Number)startupSettings.get("SimulatedServerLag.TCP");
        if( tcpLag != null && tcpLag.longValue() != 0 ) {
            log.info("Simulating TCP lag:" + tcpLag.longValue());
            final LagSimulator lagSim = new LagSimulator("server", tcpLag.longValue());
            UdpKernel fast = new UdpKernel(port);
            SelectorKernel reliable = new SelectorKernel(port);
            // Uses the same game name and version as the non-lagged branch, and jME rejects
            // clients whose name and version differ, so both branches must change together.
            server = new DefaultServer("Zenratia", 20230923, reliable, fast) {
                @Override
                public void close() {
                    // The lag simulator is closed along with the server whenever the server itself
                    // is closed.
                    lagSim.close();
                    super.close();
                }
                @Override
                protected void dispatch( HostedConnection source, Message m ) {
                    // We only lag reliable messages for now.
                    if( m.isReliable() ) {
                        // The dispatch is handed to the simulator as a callback; unreliable
                        // messages skip it and are dispatched immediately in the else branch.
                        lagSim.run(() -> super.dispatch(source, m)); 
                    } else {
                        super.dispatch(source, m);
                    }
                }
            };
        } else {
            server = Network.createServer( "Zenratia",
                                           20230923,
                                           port, port );
        }
        
        // Extra channels on port+1 to port+3 become channels 0, 1 and 2 in the order added; the
        // numeric arguments given to the chat (0), entity-data (1), data-session and world (2)
        // services refer to these. With port 4000, ports 4000 to 4003 must all be free.
        server.addChannel(port + 1);
        server.addChannel(port + 2);
        server.addChannel(port + 3);
        // GameSessionHostedService receives the same systems registry that the game loop steps, so
        // session code can reach every system registered below.
        server.getServices().addServices( new RpcHostedService(),
                                          new RmiHostedService(),
                                          new DataSessionHostedService(2),
                                          new ChatHostedService(0),
                                          new GameSessionHostedService(systems) );

        systems.register(RecurringTaskSystem.class, new RecurringTaskSystem());
        
        // We must setup our own EtherealHost
        EtherealHost ethereal = new EtherealHost( GameConstants.OBJECT_PROTOCOL, 
                                                  GameConstants.ZONE_GRID, 
                                                  GameConstants.ZONE_RADIUS );
        // Large-object support in the zones pairs with the LargeGridIndexSystem and LargeObject
        // serializer set up further down.
        ethereal.getZones().setSupportLargeObjects(true);
        // Ethereal stamps its network state with the game loop's step time evaluated at the
        // current nanoTime, so client-visible time follows the simulation clock instead of a
        // separate wall clock.
        ethereal.setTimeSource(new TimeSource() {
            @Override
            public long getTime() {
                return systems.getStepTime().getUnlockedTime(System.nanoTime());
            }
        });
        server.getServices().addService(ethereal);
 
        // One entity data instance serves both the server systems and, through the hosted service
        // on channel 1, the clients.
        ObservableEntityData ed = worldManager.getEntityData();
        systems.register(EntityData.class, ed);
        server.getServices().addService(new EntityDataHostedService(1, ed));

        World world = worldManager.getWorld();
        systems.register(World.class, world);
        server.getServices().addService(new WorldHostedService(world, 2));
        systems.register(CellArrayStorage.class, worldManager.getCellArrayStorage());
        
        // Add the large grid index system to update the large grid index
        systems.addSystem(new LargeGridIndexSystem(GameConstants.LARGE_OBJECT_GRID));

        // Fetches the hosted service from the service manager, so EntityDataHostedService must
        // already have been added above or this receives nothing useful.
        systems.addSystem(new EntityUpdater(server.getServices().getService(EntityDataHostedService.class)));

        // Add the decay system for handling any entities that decay
        systems.addSystem(new DecaySystem());

        // Initialize the world time
        WorldTimeService timeService = new WorldTimeService();
        // One WorldTimeService is registered under three keys so systems can ask for the source,
        // the service or the current WorldTime value.
        systems.register(WorldTimeSource.class, timeService);
        systems.register(WorldTimeService.class, timeService);
        systems.register(WorldTime.class, timeService.getWorldTime());

        ShapeFactoryRegistry<MBlockShape> shapeFactory = ShapeRegistryBuilder.serverRegistry(worldManager);
        systems.register(ShapeFactory.class, shapeFactory);
        EntityBodyFactory<MBlockShape> bodyFactory = new EntityBodyFactory<>(ed, GameConstants.DEFAULT_GRAVITY, shapeFactory);
        // Used when a body's shape can't be produced: a sphere of size 1 stands in, carrying the
        // entity's mass when it has a Mass component and 0 otherwise.
        bodyFactory.setErrorFactory((info, mass)->{
            if( mass != null ) {
                return MBlockShape.createSphere(1, mass.getMass());
            }
            return MBlockShape.createSphere(1, 0);
        });
        // The physics system is only configured here; it joins the registry below, after its
        // collision system is set.
        MPhysSystem<MBlockShape> mphys = new MPhysSystem<>(GameConstants.PHYSICS_GRID, bodyFactory);

        // Make the collision detection system using the main collision grid
        ColliderFactories factories = new ColliderFactories(true);
        // One collider is built per entry in BlockTypeIndex.getTypes(), and the collision system
        // tests bodies against the physical world with them.
        Collider[] colliders = factories.createColliders(BlockTypeIndex.getTypes());
        MBlockCollisionSystem<EntityId> collisionSystem 
            = new MBlockCollisionSystem<>( worldManager.getPhysicalWorld(), colliders );        
        mphys.setCollisionSystem(collisionSystem);
        
        // The physics space and body factory are registered separately so systems can look them up
        // without going through MPhysSystem.
        systems.register(MPhysSystem.class, mphys);
        systems.register(PhysicsSpace.class, mphys.getPhysicsSpace());
        systems.register(EntityBodyFactory.class, bodyFactory);

        systems.register(ContactSystem.class, new ContactSystem());        
                
        // Add networking for entities based on zones
        systems.register(ZoneNetworkSystem.class, new ZoneNetworkSystem(ethereal.getZones()));
        
        // Add the body position publisher
        systems.addSystem(new BodyPositionPublisher());
        
        systems.register(MovementSystem.class, new MovementSystem());
        systems.register(AgentSystem.class, new AgentSystem());
        systems.register(CharacterAnimationSystem.class, new CharacterAnimationSystem());
        systems.register(AttachmentSystem.class, new AttachmentSystem());
        systems.register(PathRecorderSystem.class, new PathRecorderSystem());
        systems.register(HoldingSystem.class, new HoldingSystem());
        WorldTimeSettingsSystem timeSettings = new WorldTimeSettingsSystem();
        systems.register(WorldTimeSettingsSystem.class, timeSettings);
        
        EncounterSystem encounters = new EncounterSystem();
        systems.register(EncounterSystem.class, encounters);
        // Each encounter zone gets its initial cell stats from the shared world.
        encounters.addZoneInitializer(new CellStatsInitializer(world));
        
        // Default shell setup
        systems.register(ShellService.class, new ShellService());
        // The "single player" flag is simply whether a token supplier was given; only then does
        // the global shell gain the echo command.
        setupShell(systems.get(ShellService.class), tokenSupplier != null);
        
        // We need a system to manage commands
        systems.register(CommandSystem.class, new CommandSystem());
        
        // Type registry for actions/editing objects        
        ObjectTypeRegistry<Activator,EntityId> objectTypes 
                = new ObjectTypeRegistry<Activator,EntityId>()
                        .typeNameResolver((id)->{
                            ObjectTypeInfo typeInfo = ed.getComponent(id, ObjectTypeInfo.class);
                            if( log.isTraceEnabled() ) {
                                String name = typeInfo == null ? null : typeInfo.getTypeName(ed);
                                log.trace("typeNameResolver() type:" + name);
                            }
                            return typeInfo == null ? null : typeInfo.getTypeName(ed);
                        });
        systems.register(ObjectTypeRegistry.class, objectTypes);
        // The default type is named "Default" and has an empty action array.
        objectTypes.setDefaultType(new ObjectType("Default", new ObjectAction[0]));
         
        // Registration happens after Serializer.initialize() and before start(), so every class is
        // known before any client connects.
        registerSerializers();

        // Runs after the object type registry is registered, since the prebuilt types are set up
        // through the same systems registry.
        PrebuiltObjectSetup.setupTypes( systems );

        // Needs both the ShellService registered and the ChatHostedService added earlier in this
        // constructor.
        setupAdminShell();
        
        // Built-in scripts are loaded and the globals bound before on-disk mods load, and
        // initialize() runs last so every script sees "gameSystems" and "server".
        worldManager.getModManager().loadFromResource("/zenratia/server/marks-api.json");
        worldManager.getModManager().loadFromResource("/zenratia/server/server-admin.json");
        worldManager.getModManager().loadFromResource("/zenratia/logging/server-log.json");
        worldManager.getModManager().setGlobalBinding("gameSystems", systems);
        worldManager.getModManager().setGlobalBinding("server", this); 
        
        ServerModsSystem modFiles = new ServerModsSystem(worldManager.getModManager(), 1);
        modFiles.loadModFiles(modRoot);
        systems.register(ServerModsSystem.class, modFiles);
        
        worldManager.getModManager().initialize();

        // Use the registered account manager if there is one, otherwise
        // fall back to the token supplier.  Without either we can't
        // authenticate anyone.
        AccountManager acctMgr = systems.get(AccountManager.class);
        if( acctMgr != null ) {
            server.getServices().addService(new AccountHostedService(worldManager, ed, acctMgr));
        } else if( tokenSupplier != null ) {
            server.getServices().addService(new AccountHostedService(worldManager, ed, tokenSupplier));
        } else if( tokenSupplier == null ) {
            throw new RuntimeException("No account manager defined, no token supplier defined.");
        }          
    }
        
    /**
     * Registers each type sent over the network: plain classes use FieldSerializer, component
     * arrays use ArraySerializer and the PromptType enum uses EnumSerializer. jME assigns
     * serializer ids in registration order, so adding or reordering entries changes the ids.
     */
    protected void registerSerializers() {
        Serializer.registerClass(Quatd.class, new FieldSerializer());
        Serializer.registerClass(Vec3d.class, new FieldSerializer());
        Serializer.registerClass(Vec3i.class, new FieldSerializer());
        
        // And let's manually register the entity components
        Serializer.registerClass(Name.class, new FieldSerializer());
        Serializer.registerClass(SpawnPosition.class, new FieldSerializer());
        Serializer.registerClass(BodyPosition.class, new FieldSerializer());
        Serializer.registerClass(ShapeInfo.class, new FieldSerializer());
        Serializer.registerClass(Mass.class, new FieldSerializer());
        // Lets arrays of mixed component types travel as one message field, each element written
        // with its own registered serializer.
        Serializer.registerClass(EntityComponent[].class, new ArraySerializer());
        Serializer.registerClass(LargeObject.class, new FieldSerializer());
        Serializer.registerClass(LargeGridCell.class, new FieldSerializer());
        
        Serializer.registerClass(LayerConfig.class, new FieldSerializer());
        Serializer.registerClass(MixConfig.class, new FieldSerializer());
        Serializer.registerClass(AnimationConfig.class, new FieldSerializer());
        
        Serializer.registerClass(MovementInput.class, new FieldSerializer());
        
        Serializer.registerClass(CreationTime.class, new FieldSerializer());
        Serializer.registerClass(WorldSeed.class, new FieldSerializer());
        Serializer.registerClass(WorldAge.class, new FieldSerializer());
        
        Serializer.registerClass(Holding.class, new FieldSerializer());
        Serializer.registerClass(ContainedIn.class, new FieldSerializer());
        Serializer.registerClass(ObjectVolume.class, new FieldSerializer());
        Serializer.registerClass(ContainerVolume.class, new FieldSerializer());
        
        Serializer.registerClass(ObjectFocus.class, new FieldSerializer());
        Serializer.registerClass(BlockHit.class, new FieldSerializer());
        Serializer.registerClass(ObjectHit.class, new FieldSerializer());        
        Serializer.registerClass(ObjectName.class, new FieldSerializer());
        Serializer.registerClass(BlueprintInfo.class, new FieldSerializer());
        Serializer.registerClass(BlueprintData.class, new FieldSerializer());
        Serializer.registerClass(ClothingInfo.class, new FieldSerializer());
        Serializer.registerClass(ClothingData.class, new FieldSerializer());
        Serializer.registerClass(WornBy.class, new FieldSerializer());
        Serializer.registerClass(Option.class, new FieldSerializer());
        // Enums need EnumSerializer; FieldSerializer is used for every other class in this list.
        Serializer.registerClass(PromptType.class, new EnumSerializer());               
        Serializer.registerClass(ClaimArea.class, new FieldSerializer());
        Serializer.registerClass(ClaimMarker.class, new FieldSerializer());
        Serializer.registerClass(ClaimPermissions.class, new FieldSerializer());
        Serializer.registerClass(ClaimType.class, new FieldSerializer());
        Serializer.registerClass(OwnedBy.class, new FieldSerializer());
        Serializer.registerClass(ObjectTypeInfo.class, new FieldSerializer());
        Serializer.registerClass(MapMarker.class, new FieldSerializer());
        Serializer.registerClass(SoundInfo.class, new FieldSerializer());
        
    }
            
    /**
     * Fills the shell shared by all players: help is always present, echo only when singlePlayer
     * is true, and the systems registry is exposed under the variable "systems".
     */
    protected void setupShell( ShellService shellService, boolean singlePlayer ) {
        // Global commands list
        CommandShell global = shellService.getGlobalShell();
        global.addCommand("help", new Help());
        if( singlePlayer ) {
            global.addCommand("echo", new Echo());
        }
        global.put("systems", systems);
    }
    
    /**
     * The admin shell is a child of the global shell bound to the world entity, so it keeps the
     * global commands and adds say, with "'" as a short alias for it.
     */
    protected void setupAdminShell() {
        adminShell = systems.get(ShellService.class).createChildShell(worldManager.getWorldEntity());
        ChatHostedService chat = server.getServices().getService(ChatHostedService.class);
        // Sender id -1 with the display name "<admin-console>" separates console messages from
        // player chat.
        Say say = new Say((text)->{
            // The admin console has no sender ID
            chat.postMessage(-1, "<admin-console>", text);
        });
            
        adminShell.addCommand("say", say);
        adminShell.addCommand("'", say);        
    }

    public Server getServer() {
        return server;
    }

    public GameSystemManager getSystems() {
        return systems;
    }
    
    public CommandShell getAdminShell() {
        return adminShell;
    }

    /**
     * Opens the network server before starting the loop, so services are live when the first
     * simulation step runs.
     */
    public void start() {
        log.info("Starting game server...");

        server.start();
        loop.start(true);

        log.info("Game server started.");
    }

    /**
     * Stops the loop first so no simulation step runs during shutdown. With a kick message, each
     * client is sent it and the method waits up to 100 × 10 ms = 1 second for connections to drop
     * before closing the server; a null message skips both.
     */
    public void close( String kickMessage ) {
        log.info("Stopping game server..." + kickMessage);

        loop.stop();
        if( kickMessage != null ) {
            for( HostedConnection conn : server.getConnections() ) {
                conn.close(kickMessage);
            }
            // Let the kick messages go out before the server closes the connections
            for( int i = 0; i < 100 && server.hasConnections(); i++ ) {
                LockSupport.parkNanos(10000000);
            }
        }
        server.close();
        worldManager.getModManager().terminate();
        
        // Stop and terminate run only when the manager reports it was initialized.
        if( systems.isInitialized() ) {
            systems.stop();
            systems.terminate();
        }

        log.info("Game server stopped.");
    }
    
    /**
     * Shuts down without kick messages and without the one-second wait.
     */
    public void close() {
        close(null);
    }
    
    /**
     * Logs per-connection stats from Ethereal's state listener. Ping time is in nanoseconds and
     * divided by 1,000,000, so 25,000,000 prints as 25.0 ms. Ack miss is shown to two decimals,
     * and connections without a listener log "No stats".
     */
    public void logStats() {
        EtherealHost host = server.getServices().getService(EtherealHost.class);
        for( HostedConnection conn : server.getConnections() ) {
            log.info("Client[" + conn.getId() + "] address:" + conn.getAddress());
            
            NetworkStateListener listener = host.getStateListener(conn);
            if( listener == null ) {
                log.info("[" + conn.getId() + "] No stats");
                continue;
            }                
            
            log.info("[" + conn.getId() + "] Ping time: " 
                        + listener.getConnectionStats().getAveragePingTime()/1000000.0 + " ms");
                String miss = String.format("%.02f", listener.getConnectionStats().getAckMissPercent());
                log.info("[" + conn.getId() + "] Ack miss: "
                        + miss + "%");
                log.info("[" + conn.getId() + "] Average msg size: " 
                        + listener.getConnectionStats().getAverageMessageSize() + " bytes");
        }
    }

}
