/*
 * Registers the mod's content on the mod event bus: items, blocks, entities, sounds, block entity
 * types, menu types, capabilities and entity attributes each go to their registry when Forge fires
 * the matching event. Menu and block entity types are built once as static fields and only named
 * inside the registry handlers, so the fields exist early but carry no registry name until then.
 * Common setup queues spawn placement and registers packets. Data generation adds language and
 * block state providers for client output and a recipe provider for server output.
 */
package renmelio.ava.events;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fmllegacy.network.IContainerFactory;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.boost_block.BoostTileEntity;
import renmelio.ava.blocks.colouring_table.GunColouringTableContainer;
import renmelio.ava.blocks.colouring_table.GunColouringTableTE;
import renmelio.ava.blocks.crafting_table.GunCraftingTableContainer;
import renmelio.ava.blocks.crafting_table.GunCraftingTableTE;
import renmelio.ava.blocks.explosive_barrel.ExplosiveBarrelTE;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.events.data.BlockStateDataProvider;
import renmelio.ava.events.data.LangDataProviderENUS;
import renmelio.ava.events.data.LangDataProviderRURU;
import renmelio.ava.events.data.LangDataProviderZHTW;
import renmelio.ava.events.data.RecipeDataProvider;
import renmelio.ava.items.init.Magazines;
import renmelio.ava.items.init.MagazinesOld;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.items.miscs.weapon_chest.WeaponChestContainer;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.AVACapabilities;
import renmelio.ava.misc.packets.AVAPackets;

/**
 * Bound to the mod bus because registry, setup, capability and data generation events fire there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEventBus
{
	public static final MenuType<GunCraftingTableContainer> GUN_CRAFTING_TABLE_CONTAINER = new MenuType(GunCraftingTableContainer::new);
	public static final BlockEntityType<GunCraftingTableTE> GUN_CRAFTING_TABLE_TE = BlockEntityType.Builder.m_155273_(GunCraftingTableTE::new, AVABlocks.GUN_CRAFTING_TABLE).m_58966_(null);
	
	public static final MenuType<GunColouringTableContainer> GUN_COLOURING_TABLE_CONTAINER = new MenuType(GunColouringTableContainer::new);
	public static final BlockEntityType<GunColouringTableTE> GUN_COLOURING_TABLE_TE = BlockEntityType.Builder.m_155273_(GunColouringTableTE::new, AVABlocks.GUN_COLOURING_TABLE).m_58966_(null);
	
	/**
	 * One block entity type serves both boost blocks, so either block creates a BoostTileEntity.
	 */
	public static final BlockEntityType<BoostTileEntity> BOOST_TE = BlockEntityType.Builder.m_155273_(BoostTileEntity::new, AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK, AVABlocks.HEALTH_BOOST_BLOCK).m_58966_(null);
	
	public static final BlockEntityType<ExplosiveBarrelTE> EXPLOSIVE_BARREL_TE = BlockEntityType.Builder.m_155273_(ExplosiveBarrelTE::new, AVABlocks.EXPLOSIVE_BARREL).m_58966_(null);
	
	/**
	 * Opening this menu reads a string from the buffer (limit Short.MAX_VALUE), turns it into a
	 * ResourceLocation and looks up that item for the container, so whoever opens it must write
	 * the item's registry name into the buffer first.
	 */
	public static final MenuType<WeaponChestContainer> WEAPON_CHEST_CONTAINER = new MenuType(((IContainerFactory<WeaponChestContainer>) (id, inv, buffer) -> new WeaponChestContainer(id, ForgeRegistries.ITEMS.getValue(new ResourceLocation(buffer.m_130136_(Short.MAX_VALUE))))));
	
	@SubscribeEvent
	public static void onSetup(FMLCommonSetupEvent event)
	{
		// enqueueWork runs spawn setup on the main thread after the parallel setup phase, while
		// packet registration happens directly in this handler.
		event.enqueueWork(() -> {
			AVAEntities.addSpawns();
		});
		AVAPackets.registerAll(true);
	}
	
	@SubscribeEvent
	public static void gatherData(GatherDataEvent event)
	{
		DataGenerator gen = event.getGenerator();
		event.getExistingFileHelper();
		
		// Client output is the three language files and block states; the recipe provider runs
		// only for server output.
		if (event.includeClient())
		{
			gen.m_123914_(new LangDataProviderENUS(gen));
			gen.m_123914_(new LangDataProviderRURU(gen));
			gen.m_123914_(new LangDataProviderZHTW(gen));
			gen.m_123914_(new BlockStateDataProvider(gen, event.getExistingFileHelper()));
		}
		if (event.includeServer())
			gen.m_123914_(new RecipeDataProvider(gen));
	}
	
	@SubscribeEvent
	public static void onCapabilitiesRegister(RegisterCapabilitiesEvent event)
	{
		AVACapabilities.registerAll(event);
	}
	
	@SubscribeEvent
	public static void onItemsRegister(RegistryEvent.Register<Item> event)
	{
		IForgeRegistry<Item> registry = event.getRegistry();
		// Forge fires block registration before item registration, so AVABlocks.registerAllItems
		// runs after the blocks already exist.
		Magazines.registerAll(registry);
		MagazinesOld.registerAll(registry);
		Projectiles.registerAll(registry);
		Pistols.registerAll(registry);
		Rifles.registerAll(registry);
		Snipers.registerAll(registry);
		SubmachineGuns.registerAll(registry);
		MiscItems.registerAll(registry);
		SpecialWeapons.registerAll(registry);
		MeleeWeapons.registerAll(registry);
		AVABlocks.registerAllItems(registry);
	}
	
	@SubscribeEvent
	public static void onBlocksRegister(RegistryEvent.Register<Block> event)
	{
		AVABlocks.registerAllBlocks(event.getRegistry());
	}
	
	@SubscribeEvent
	public static void onEntitiesRegister(RegistryEvent.Register<EntityType<?>> event)
	{
		AVAEntities.registerAll(event.getRegistry());
	}
	
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		AVASounds.registerAll(event.getRegistry());
	}
	
	@SubscribeEvent
	public static void registerEntityTypeAttributes(EntityAttributeCreationEvent event)
	{
		AVAEntities.setEntityAttributes(event);
	}
	
	@SubscribeEvent
	public static void registerTE(RegistryEvent.Register<BlockEntityType<?>> event)
	{
		// Names are set on the shared static instances at registration and take the mod's
		// namespace; the barrel's id is explosive_barrel, without the _te suffix the other three
		// carry, and saved block entities are found by these ids, so renaming one breaks existing
		// saves.
		event.getRegistry().registerAll(
				GUN_CRAFTING_TABLE_TE.setRegistryName("gun_crafting_table_te"),
				GUN_COLOURING_TABLE_TE.setRegistryName("gun_colouring_table_te"),
				BOOST_TE.setRegistryName("boost_te"),
				EXPLOSIVE_BARREL_TE.setRegistryName("explosive_barrel")
		);
	}
	
	@SubscribeEvent
	public static void registerContainer(RegistryEvent.Register<MenuType<?>> event)
	{
		// Only WEAPON_CHEST_CONTAINER reads extra data from the buffer when it opens; the two
		// table menus use the plain constructor.
		event.getRegistry().registerAll(
				GUN_CRAFTING_TABLE_CONTAINER.setRegistryName("gun_crafting_table_container"),
				GUN_COLOURING_TABLE_CONTAINER.setRegistryName("gun_colouring_table_container"),
				WEAPON_CHEST_CONTAINER.setRegistryName("weapon_chest_container")
		);
	}
	
}
