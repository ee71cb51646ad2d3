// Stand-in of the host (Minecraft 1.17.1 / Forge): a block that owns a block entity.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock
{
    /** newBlockEntity: made when the block is placed. */
    @Nullable
    BlockEntity m_142194_(BlockPos pos, BlockState state);

    /** The level ticks the block entity through this, each tick; null means it does not tick. */
    @Nullable
    default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
    {
        return null;
    }
}
