// Stand-in of the host (Minecraft 1.17.1 / Forge): a minimal dedicated server (or client) that loads the mod. Renders nothing.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod as Forge would (once per JVM), then runs a server with one level; on the client
 * dist also a client whose player is paired with a server player.
 */
public class ExampleHost
{
	private static final String MOD_PACKAGE = "renmelio/ava";
	private static final String MOD_ID = modId();
	private static ExampleHost instance;

	private final MinecraftServer server = new MinecraftServer();
	private final MobSpawnSettings.Builder biomeSpawns = new MobSpawnSettings.Builder();
	// The server's entities with the client's copies built from their spawn packets (null: none is built).
	private final Map<Entity, Entity> clientCopies = new HashMap<>();
	// The paired player's slots as last sent to its client.
	private final Map<Integer, ItemStack> sentSlots = new HashMap<>();
	private Minecraft minecraft;

	public static synchronized ExampleHost load(Dist dist)
	{
		if (instance != null)
			return instance;
		ExampleHost host = new ExampleHost();
		// The client exists before the mods load, as its setup event needs it.
		if (dist.isClient())
			host.minecraft = new Minecraft();
		loadMod(dist, true);
		host.start();
		instance = host;
		return host;
	}

	/**
	 * Constructs the @Mod class, registers the subscribers and fires the mod-bus loading events;
	 * the setup events only when not a data run.
	 */
	private static void loadMod(Dist dist, boolean setup)
	{
		FMLEnvironment.dist = dist;
		ModLoadingContext.get().setActiveNamespace(MOD_ID);
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = scanModClasses();
		for (Class<?> clazz : classes)
		{
			try
			{
				CapabilityManager.INSTANCE.injectInto(clazz);
			}
			catch (LinkageError e)
			{
				// Fields of a type that cannot be loaded hold no capability.
			}
		}
		for (Class<?> clazz : classes)
			if (clazz.isAnnotationPresent(Mod.class) && clazz.getAnnotation(Mod.class).value().equals(MOD_ID))
				construct(clazz);
		for (Class<?> clazz : classes)
		{
			Mod.EventBusSubscriber subscriber = clazz.getAnnotation(Mod.EventBusSubscriber.class);
			// The subscriber's modid is not checked here, unlike Forge, which registers only the
			// subscribers of the mod being loaded.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
				subscriber.bus().bus().get().register(initialised(clazz));
		}
		modBus.post(new RegisterCapabilitiesEvent());
		fireRegister(modBus, ForgeRegistries.BLOCKS);
		fireRegister(modBus, ForgeRegistries.ITEMS);
		fireRegister(modBus, ForgeRegistries.SOUND_EVENTS);
		fireRegister(modBus, ForgeRegistries.ENTITIES);
		fireRegister(modBus, ForgeRegistries.BLOCK_ENTITIES);
		fireRegister(modBus, ForgeRegistries.CONTAINERS);
		Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
		modBus.post(new EntityAttributeCreationEvent(attributes));
		DefaultAttributes.SUPPLIERS.putAll(attributes);
		if (!setup)
			return;
		FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
		modBus.post(commonSetup);
		commonSetup.runEnqueuedWork();
		if (dist.isClient())
		{
			FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
			modBus.post(clientSetup);
			clientSetup.runEnqueuedWork();
		}
	}

	private static <T> void fireRegister(IEventBus modBus, IForgeRegistry<T> registry)
	{
		modBus.post(new RegistryEvent.Register<>(registry));
	}

	/**
	 * Creates the server's overworld (and on the client dist the client with its paired player),
	 * loads the biome spawns and registers the commands.
	 */
	private void start()
	{
		// Only plains is loaded here; the game fires this event once for each biome.
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation("plains"), biomeSpawns));
		server.addLevel(new ServerLevel(server));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
		if (minecraft != null)
		{
			minecraft.loadResources(FMLJavaModLoadingContext.get().getModEventBus(), ForgeRegistries.ITEMS);
			ServerPlayer player = new ServerPlayer(server, overworld(), "Player");
			minecraft.f_91073_ = new ClientLevel();
			pairClient(player);
			join(player);
		}
	}

	/**
	 * A new client player with the server player's id, and the client's game mode, paired with it.
	 */
	private void pairClient(ServerPlayer player)
	{
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
		minecraft.f_91074_.setId(player.getId());
		minecraft.f_91074_.setPos(0, 64, 0);
		minecraft.f_91073_.m_7967_(minecraft.f_91074_);
		SimpleChannel.localPlayer = player;
		minecraft.gameMode = new MultiPlayerGameMode(player);
		sentSlots.clear();
	}

	public MinecraftServer server()
	{
		return server;
	}

	public ServerLevel overworld()
	{
		return server.overworld();
	}

	/**
	 * The spawns of the world's biome after BiomeLoadingEvent.
	 */
	public MobSpawnSettings.Builder biomeSpawns()
	{
		return biomeSpawns;
	}

	/**
	 * A new player at 0, 64, 0 in the overworld, logged in.
	 */
	public ServerPlayer addPlayer(String name)
	{
		return join(new ServerPlayer(server, overworld(), name));
	}

	private ServerPlayer join(ServerPlayer player)
	{
		player.setPos(0, 64, 0);
		overworld().m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * As after death: the player is replaced by a new one at the world spawn, then
	 * PlayerRespawnEvent fires. The client of that player replaces its player too, paired with the
	 * new one, then ClientPlayerNetworkEvent.RespawnEvent fires.
	 */
	public ServerPlayer respawn(ServerPlayer player)
	{
		player.discard();
		// Nothing is copied and no PlayerEvent.Clone fires here, unlike Forge, which fires Clone
		// when the new player takes over the old one's data.
		ServerPlayer respawned = new ServerPlayer(server, overworld(), player.getScoreboardName());
		LocalPlayer old = null;
		if (SimpleChannel.localPlayer == player)
		{
			old = minecraft.f_91074_;
			old.discard();
			pairClient(respawned);
		}
		respawned.setPos(0, 64, 0);
		overworld().m_7967_(respawned);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, false));
		if (old != null)
			MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.RespawnEvent(old, minecraft.f_91074_));
		return respawned;
	}

	/**
	 * Runs the line as the console (permission 4); feedback and errors are printed. 0 on error.
	 */
	public int runCommand(String line)
	{
		return server.getCommands().performCommand(server.createCommandSourceStack(), line);
	}

	/**
	 * n server ticks; on the client dist each is followed by what it sends the client, then a
	 * client tick.
	 */
	public void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			server.tickServer(() -> true);
			if (minecraft != null)
			{
				sendToClient();
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
				ClientLevel level = minecraft.f_91073_;
				MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, level));
				level.tick(() -> true);
				MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, level));
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			}
		}
	}

	/**
	 * What the server sends the client at the end of its tick: the spawn packets of the entities new
	 * to it, the removal of the copies of those gone, and the paired player's changed slots.
	 */
	@SuppressWarnings("unchecked")
	private void sendToClient()
	{
		// Every entity reaches the client here, unlike the game, which sends only those within
		// tracking range of the player.
		for (Entity entity : overworld().getAllEntities())
			if (!entity.isRemoved() && !clientCopies.containsKey(entity))
			{
				Packet<ClientLevel> packet = (Packet<ClientLevel>) entity.m_5654_();
				if (packet != null)
					packet.handle(minecraft.f_91073_);
				clientCopies.put(entity, packet == null ? null : minecraft.f_91073_.getEntity(entity.getId()));
			}
		clientCopies.forEach((entity, copy) ->
		{
			if (entity.isRemoved() && copy != null)
				copy.discard();
		});
		clientCopies.keySet().removeIf(Entity::isRemoved);
		Inventory from = SimpleChannel.localPlayer.m_150109_(), to = minecraft.f_91074_.m_150109_();
		for (int i = 0; i < from.m_6643_(); i++)
			if (!ItemStack.m_41728_(from.m_8020_(i), sentSlots.getOrDefault(i, ItemStack.f_41583_)))
			{
				sentSlots.put(i, from.m_8020_(i).copy());
				to.m_6836_(i, from.m_8020_(i).copy());
			}
	}

	public static void main(String[] args) throws IOException
	{
		if (args.length == 2 && args[0].equals("--data"))
		{
			runData(Paths.get(args[1]));
			return;
		}
		ExampleHost host = load(Dist.DEDICATED_SERVER);
		System.out.println("Mod " + MOD_ID + " loaded");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			if (!line.isBlank())
				host.runCommand(line.trim());
	}

	/**
	 * Data runs load the mod as the client does, then run the generator of GatherDataEvent into dir.
	 */
	private static void runData(Path dir) throws IOException
	{
		loadMod(Dist.CLIENT, false);
		DataGenerator generator = new DataGenerator(dir, Collections.emptyList());
		FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(Collections.emptyList(), Collections.emptySet(), false, null, null), true, true));
		generator.run();
		System.out.println("Data generated into " + dir);
	}

	/**
	 * The modId of the mod's META-INF/mods.toml, as the host finds its mods.
	 */
	private static String modId()
	{
		try (InputStream in = ExampleHost.class.getResourceAsStream("/META-INF/mods.toml"))
		{
			Matcher modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			modId.find();
			return modId.group(1);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Failed to read META-INF/mods.toml", e);
		}
	}

	private static void construct(Class<?> clazz)
	{
		try
		{
			clazz.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("Failed to construct mod " + clazz.getName(), e);
		}
	}

	private static Class<?> initialised(Class<?> clazz)
	{
		try
		{
			return Class.forName(clazz.getName(), true, clazz.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Every class under renmelio/ava in the classpath's directories and jars, sorted by name,
	 * loaded without running its static initialiser.
	 */
	private static List<Class<?>> scanModClasses()
	{
		ClassLoader loader = ExampleHost.class.getClassLoader();
		TreeSet<String> names = new TreeSet<>();
		try
		{
			for (URL url : Collections.list(loader.getResources(MOD_PACKAGE)))
			{
				if (url.getProtocol().equals("jar"))
				{
					try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile())
					{
						jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(MOD_PACKAGE + "/") && n.endsWith(".class")).forEach(names::add);
					}
				}
				else
				{
					Path root = Paths.get(url.toURI());
					Path base = root.getParent().getParent();
					try (Stream<Path> files = Files.walk(root))
					{
						files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(base.relativize(p).toString().replace(File.separatorChar, '/')));
					}
				}
			}
		}
		catch (IOException | URISyntaxException e)
		{
			throw new RuntimeException("Failed to scan the classpath", e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
		{
			try
			{
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
			}
			catch (ClassNotFoundException | LinkageError e)
			{
				// A class whose dependencies cannot be loaded is left out.
			}
		}
		return classes;
	}
}
