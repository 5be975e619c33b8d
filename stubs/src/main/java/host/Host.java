// Stand-in for the host: the NeoForge loader and the game (client, integrated server and its console) in one process.
// It boots the mod as the loader does, then runs a ticking server whose console lines go through the command dispatcher.
package host;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import top.theillusivec4.curios.common.event.CuriosEventHandler;

public final class Host {
    private static Host instance;

    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final IEventBus gameBus = NeoForge.EVENT_BUS;
    public final ModContainer container;
    public final Object mod;
    /** For each registry the mod's deferred registers filled: how many entries they bound. */
    public final Map<ResourceKey<?>, Integer> bound = new LinkedHashMap<>();
    /** The @EventBusSubscriber classes found, with the bus each handler went on. */
    public final Map<String, List<String>> subscribers = new LinkedHashMap<>();
    public final RegisterSpawnPlacementsEvent spawnPlacements = new RegisterSpawnPlacementsEvent();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final List<Object> builtRenderers = new ArrayList<>();
    public final PotionBrewing.Builder brewing = new PotionBrewing.Builder();
    public final MinecraftServer server;
    public final ServerLevel overworld;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** Boots the mod once per process, as the loader and the game do, and hands back the running host. */
    public static synchronized Host boot() {
        if (instance == null) instance = new Host();
        return instance;
    }

    private Host() {
        try {
            Bootstrap.bootStrap();
            List<Class<?>> classes = modClasses();
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod class on the class path"));
            container = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
            ModList.of(List.of(container));
            mod = modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            for (Class<?> c : classes) {
                EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                // Only subscribers listed for the client side are registered, as on a physical
                // client, but no mod id is checked, so any annotated class on these roots counts.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscribe(c, subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus);
            }

            for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
                int before = modEntries(registry);
                modBus.post(new RegisterEvent(registry.key(), registry));
                if (modEntries(registry) > before) bound.put(registry.key(), modEntries(registry) - before);
            }
            modBus.post(new FMLCommonSetupEvent(container));
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterCapabilitiesEvent());
            modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            modBus.post(spawnPlacements);

            modBus.post(new FMLClientSetupEvent(container));
            modBus.post(renderers);
            EntityRendererProvider.Context entityContext = new EntityRendererProvider.Context(Minecraft.getInstance().getEntityModels(), Minecraft.getInstance().font);
            // Each renderer is built once, at boot, from these contexts; the game builds them
            // again on every resource reload.
            renderers.getEntityRenderers().values().forEach(p -> builtRenderers.add(p.create(entityContext)));
            BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context(Minecraft.getInstance().getEntityModels(), Minecraft.getInstance().font);
            renderers.getBlockEntityRenderers().values().forEach(p -> builtRenderers.add(p.create(blockContext)));
            modBus.post(new RegisterMenuScreensEvent());

            server = new MinecraftServer(DataPack.registries());
            // Only the overworld gets a level on this server; the game also creates the Nether and
            // the End.
            overworld = new ServerLevel(server, Level.OVERWORLD, 0L);
            gameBus.addListener(CuriosEventHandler::tick);
            loadVillagerTrades();
            // Here commands and brewing recipes are registered after ServerStartingEvent; in the
            // game both come from the data reload before the server starts, so their handlers run
            // earlier there.
            gameBus.post(new ServerStartingEvent(server));
            gameBus.post(new RegisterCommandsEvent(dispatcher));
            gameBus.post(new RegisterBrewingRecipesEvent(brewing));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    /** NeoForge's VillagerTradingManager as the server loads its data: each profession's trade lists (levels 1 to 5) go
     *  through VillagerTradesEvent, and what the handlers leave becomes that profession's trades. */
    private void loadVillagerTrades() {
        for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION) {
            Int2ObjectMap<VillagerTrades.ItemListing[]> known = VillagerTrades.TRADES.getOrDefault(profession, new Int2ObjectOpenHashMap<>());
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>(Arrays.asList(known.getOrDefault(level, new VillagerTrades.ItemListing[0]))));
            gameBus.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, list) -> result.put((int) level, list.toArray(new VillagerTrades.ItemListing[0])));
            VillagerTrades.TRADES.put(profession, result);
        }
    }

    /** An operator (permission level 4) standing at the overworld's spawn point. */
    public CommandSourceStack operator() {
        return new CommandSourceStack(Vec3.atCenterOf(overworld.getSharedSpawnPos()), overworld, 4, "Server",
                Component.literal("Server"), server, null);
    }

    /** Runs one console line as the operator and returns what it answered. */
    public synchronized List<String> command(String line) {
        CommandSourceStack source = operator();
        List<String> answer = new ArrayList<>();
        try {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (Exception e) {
            answer.add(e.getMessage());
        }
        source.getSuccessMessages().forEach(m -> answer.add(m.getString()));
        source.getFailureMessages().forEach(m -> answer.add(m.getString()));
        return answer;
    }

    /** A player joins the server: on its player list, standing in the overworld at the given position. */
    public ServerPlayer join(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, overworld, name);
        player.moveTo(x, y, z);
        // The player is added straight to the list; the game goes through
        // PlayerList.placeNewPlayer with a network connection, which also fires the login event.
        server.getPlayerList().getPlayers().add(player);
        overworld.addNewPlayer(player);
        return player;
    }

    /** The player's client: Minecraft plays it in a fresh ClientLevel holding a copy of each player on the server's list in its level (same id,
     *  UUID and place; its own as the LocalPlayer), and the payload channel carries this client's packets from now on. */
    public LocalPlayer connect(ServerPlayer player) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = new ClientLevel(player.level().dimension(), player.level().registryAccess());
        minecraft.level = level;
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            if (p.level() != player.level()) continue;
            // The client world is built straight from server state and holds only players; in the
            // game the client learns of entities from packets.
            AbstractClientPlayer copy = p == player ? new LocalPlayer(minecraft, level, p.getScoreboardName()) : new RemotePlayer(level, p.getScoreboardName());
            copy.setId(p.getId());
            copy.setUUID(p.getUUID());
            copy.moveTo(p.getX(), p.getY(), p.getZ());
            if (p == player) minecraft.player = (LocalPlayer) copy;
            level.addFreshEntity(copy);
        }
        NetworkRegistry.setClientPlayer(player);
        return minecraft.player;
    }

    /** One game tick: the integrated server's, then the client's. */
    public synchronized void tick() {
        server.tickServer(() -> true);
        // Only the Post phase of the client tick fires, right after the server's tick on the same
        // thread; the game also fires ClientTickEvent.Pre and ticks the integrated server on its
        // own thread.
        gameBus.post(new ClientTickEvent.Post());
    }

    /** The data run: fires GatherDataEvent on the mod bus, then runs every provider the mod added, writing under the output folder. */
    public DataGenerator runData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        ExistingFileHelper existing = new ExistingFileHelper(List.of(), Set.of(), true, null, null);
        modBus.post(new GatherDataEvent(generator, existing, CompletableFuture.supplyAsync(VanillaRegistries::createLookup)));
        generator.run();
        return generator;
    }

    private int modEntries(Registry<?> registry) {
        return (int) registry.keySet().stream().filter(id -> id.getNamespace().equals(container == null ? "" : container.getModId())).count();
    }

    /** Puts each static @SubscribeEvent method on the bus the class's annotation names, as the loader does; the game bus refuses mod-bus events. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(Class<?> c, IEventBus bus) {
        List<String> handlers = new ArrayList<>();
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent annotation = m.getAnnotation(SubscribeEvent.class);
            // Non-static @SubscribeEvent methods, or ones without exactly one parameter, are
            // skipped silently here; NeoForge's bus throws when a class with such a method is
            // registered.
            if (annotation == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
            Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
            m.setAccessible(true);
            Consumer listener = event -> {
                try {
                    m.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(c.getName() + "." + m.getName() + " failed", e.getCause() == null ? e : e.getCause());
                }
            };
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) type, listener);
            handlers.add(m.getName() + (bus == modBus ? " (mod bus)" : " (game bus)"));
        }
        subscribers.put(c.getName(), handlers);
    }

    /** The classes of every class-path root that holds a META-INF/neoforge.mods.toml, loaded without running their initialisers. */
    private static List<Class<?>> modClasses() throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
                    }
                } else {
                    Path root = Paths.get(url.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the class path", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
        return classes;
    }

    /** The start: boots the mod, prints what each register bound, then ticks the server and runs each console line as a command. */
    public static void main(String[] args) throws Exception {
        Host host = boot();
        if (args.length == 2 && args[0].equals("--data")) {
            DataGenerator generator = host.runData(Paths.get(args[1]));
            generator.providersToRun.keySet().forEach(name -> System.out.println("Ran data provider " + name));
            System.out.println("Data written to " + Paths.get(args[1]).toAbsolutePath());
            System.exit(0);
        }
        host.bound.forEach((key, count) -> System.out.println("Bound " + count + " entries of the mod in " + key.location()));
        System.out.println("Server started. Type a command (e.g. /generaraldeano desert true); end with Ctrl-D.");
        Thread ticker = new Thread(() -> {
            while (true) {
                host.tick();
                try {
                    // The sleep is a fixed 50 ms after each tick, so ticks fall below 20 per
                    // second as they take longer; the game's server waits only for what is left of
                    // each 50 ms.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Server thread");
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            if (!line.isBlank()) host.command(line.trim()).forEach(System.out::println);
        }
        ticker.interrupt();
        System.exit(0);
    }
}
