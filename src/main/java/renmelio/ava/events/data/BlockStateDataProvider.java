package renmelio.ava.events.data;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import renmelio.ava.blocks.AVABlocks;

/**
 * One block state and one cube model per block, each face showing the texture named after the
 * block.
 */
public class BlockStateDataProvider extends BlockStateProvider
{
	public BlockStateDataProvider(DataGenerator gen, ExistingFileHelper exFileHelper)
	{
		// "ava" is the namespace used for both the generated files and the texture lookup.
		super(gen, "ava", exFileHelper);
	}

	@Override
	protected void registerStatesAndModels()
	{
		// Each listed block gets a cube with the same texture on all six faces. A block that needs
		// different faces cannot go through simpleBlock.
		simpleBlock(AVABlocks.GUN_CRAFTING_TABLE);
		simpleBlock(AVABlocks.GUN_COLOURING_TABLE);
		simpleBlock(AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK);
		simpleBlock(AVABlocks.HEALTH_BOOST_BLOCK);
		simpleBlock(AVABlocks.EXPLOSIVE_BARREL);
		simpleBlock(AVABlocks.AMMO_KIT_SUPPLIER);
		simpleBlock(AVABlocks.VOID_WATER_BLOCK);
	}
}
