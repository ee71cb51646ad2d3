// Stand-in of the host (Minecraft 1.17.1 / Forge): the extra state a placed block keeps.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity>
{
    private final BlockEntityType<?> type;
    /** level */
    @Nullable
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos;
    }

    public void setLevel(Level level)
    {
        this.f_58857_ = level;
    }

    /** getBlockPos */
    public BlockPos m_58899_()
    {
        return f_58858_;
    }

    public BlockEntityType<?> getType()
    {
        return type;
    }

    /** load */
    public void m_142466_(CompoundTag tag)
    {
    }

    /** save: writes the id and position. */
    public CompoundTag m_6945_(CompoundTag tag)
    {
        // An unregistered type is written here as the text "null"; the real method throws instead
        // of saving.
        tag.m_128359_("id", String.valueOf(type.getRegistryName()));
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }
}
