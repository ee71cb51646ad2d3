/*
 * Creates the mod's seven blocks as static constants and hands them to the block and item
 * registries in two groups. registerAllBlocks and registerAllItems walk the same two arrays. A
 * block added to an array therefore gets both its block registration and a BlockItem in that
 * array's tab, while a block left out of both arrays is built but never registered. Each block
 * carries its registry name from construction, and registerItems reuses that name for the block's
 * item.
 */
package renmelio.ava.blocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.blocks.ammo_kit_supplier.AmmoKitSupplier;
import renmelio.ava.blocks.boost_block.BoostBlock;
import renmelio.ava.blocks.colouring_table.GunColouringTable;
import renmelio.ava.blocks.crafting_table.GunCraftingTable;
import renmelio.ava.blocks.explosive_barrel.ExplosiveBarrel;
import renmelio.ava.misc.AVAItemGroups;

/**
 * The blocks are built when this class loads, since CommonModEventBus builds its block entity
 * types from them at its own class load.
 */
public class AVABlocks
{
	public static final Block GUN_CRAFTING_TABLE = new GunCraftingTable(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60978_(3.0F)).setRegistryName("gun_crafting_table");
	public static final Block GUN_COLOURING_TABLE = new GunColouringTable(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60978_(3.0F)).setRegistryName("gun_colouring_table");
	/**
	 * The boolean picks the boost kind: true here for attack damage, false on the next line for
	 * health. BoostBlock passes it on to every BoostTileEntity it creates.
	 */
	public static final Block ATTACK_DAMAGE_BOOST_BLOCK = new BoostBlock(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60978_(3.0F), true).setRegistryName("attack_damage_boost_block");
	public static final Block HEALTH_BOOST_BLOCK = new BoostBlock(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60978_(3.0F), false).setRegistryName("health_boost_block");
	public static final Block EXPLOSIVE_BARREL = new ExplosiveBarrel(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60978_(1.0F)).setRegistryName("explosive_barrel");
	public static final Block AMMO_KIT_SUPPLIER = new AmmoKitSupplier(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60978_(3.0F)).setRegistryName("ammo_kit_supplier");
	/**
	 * Unlike the others, this block is built without a properties argument.
	 */
	public static final Block VOID_WATER_BLOCK = new VoidWaterBlock().setRegistryName("void_water_block");

	/**
	 * The two tables go to the main tab, the map-building blocks to the map creation tab.
	 */
	private static final Block[] MAIN_BLOCKS = {GUN_CRAFTING_TABLE, GUN_COLOURING_TABLE};
	private static final Block[] MAP_CREATION_BLOCKS = {ATTACK_DAMAGE_BOOST_BLOCK, HEALTH_BOOST_BLOCK, EXPLOSIVE_BARREL, AMMO_KIT_SUPPLIER, VOID_WATER_BLOCK};

	public static void registerAllBlocks(IForgeRegistry<Block> registry)
	{
		// Registration follows array order: both tables first, then the five map creation blocks.
		registry.registerAll(MAIN_BLOCKS);
		registry.registerAll(MAP_CREATION_BLOCKS);
	}

	/**
	 * One BlockItem per block, under the block's name.
	 */
	public static void registerAllItems(IForgeRegistry<Item> registry)
	{
		registerItems(registry, MAIN_BLOCKS, AVAItemGroups.MAIN);
		registerItems(registry, MAP_CREATION_BLOCKS, AVAItemGroups.MAP_CREATION);
	}

	private static void registerItems(IForgeRegistry<Item> registry, Block[] blocks, CreativeModeTab tab)
	{
		// Each item reuses the name set at construction, so the block gun_crafting_table gets an
		// item also named gun_crafting_table, placed in the tab given for its array.
		for (Block block : blocks)
			registry.register(new BlockItem(block, new Item.Properties().m_41491_(tab)).setRegistryName(block.getRegistryName()));
	}
}
