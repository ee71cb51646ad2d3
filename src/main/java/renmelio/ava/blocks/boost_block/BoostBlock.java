/*
 * Builds a block that owns a BoostTileEntity, created with the block's attack-damage-or-health
 * flag. The block ticks that entity on every level tick through the ITickableTileEntity cast in
 * getTicker. The flag is fixed at construction, so one block instance serves one kind of boost for
 * every placed copy.
 */
package renmelio.ava.blocks.boost_block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.blocks.ITickableTileEntity;

/**
 * Raises the attack-damage or the health boost of a player standing on it, through its
 * BoostTileEntity.
 */
public class BoostBlock extends Block implements EntityBlock
{
	/**
	 * True for attack damage, false for health; copied into each new block entity.
	 */
	private final boolean isAttackDamageBoost;

	public BoostBlock(BlockBehaviour.Properties properties, boolean isAttackDamageBoost)
	{
		super(properties);
		this.isAttackDamageBoost = isAttackDamageBoost;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new BoostTileEntity(pos, state, isAttackDamageBoost);
	}

	/**
	 * The ticker is returned for client and server levels alike and for any type argument, so the
	 * entity handed to it must implement ITickableTileEntity.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
	{
		// The entity skips client ticks itself.
		return (world, pos, blockState, entity) -> ((ITickableTileEntity) entity).tick();
	}
}
