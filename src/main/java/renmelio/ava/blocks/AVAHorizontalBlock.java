package renmelio.ava.blocks;

import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Common base of the mod's horizontally facing blocks.
 */
public abstract class AVAHorizontalBlock extends HorizontalDirectionalBlock
{
	/**
	 * Passes the properties through unchanged. The class adds no state or behaviour of its own.
	 */
	public AVAHorizontalBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
