// Stand-in of the host (Minecraft 1.17.1 / Forge): a kind of block entity, made for a set of blocks.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class BlockEntityType<T extends BlockEntity> extends ForgeRegistryEntry<BlockEntityType<?>>
{
    private final BlockEntityType.BlockEntitySupplier<? extends T> factory;
    /**
     * Stored but never read here; the real type checks it in isValid to test whether a block state
     * may hold this block entity.
     */
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntityType.BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks)
    {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    @Nullable
    public T create(BlockPos pos, BlockState state)
    {
        return factory.create(pos, state);
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity>
    {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity>
    {
        private final BlockEntityType.BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntityType.BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks)
        {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        /** of */
        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(BlockEntityType.BlockEntitySupplier<? extends T> factory, Block... blocks)
        {
            return new BlockEntityType.Builder<>(factory, ImmutableSet.copyOf(blocks));
        }

        /** build: the data-fixer type is unused here. */
        public BlockEntityType<T> m_58966_(@Nullable Object dataType)
        {
            return new BlockEntityType<>(factory, validBlocks);
        }
    }
}
