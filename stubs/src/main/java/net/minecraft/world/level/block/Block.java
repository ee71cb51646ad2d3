// Stand-in of the host (Minecraft 1.17.1 / Forge): a block type.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike
{
    private final BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties)
    {
        super(properties);
        // There is only one state per block here, unlike the real block.
        this.defaultBlockState = new BlockState(this);
    }

    public final BlockState defaultBlockState()
    {
        return defaultBlockState;
    }

    /** asItem: the block item made for this block, or air. */
    @Override
    public Item asItem()
    {
        return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }
}
