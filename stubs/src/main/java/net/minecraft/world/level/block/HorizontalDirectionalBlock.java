// Stand-in of the host (Minecraft 1.17.1 / Forge): a block that faces one of the four horizontal directions.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * This stub has no FACING property, unlike the real block.
 */
public abstract class HorizontalDirectionalBlock extends Block
{
    protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}
