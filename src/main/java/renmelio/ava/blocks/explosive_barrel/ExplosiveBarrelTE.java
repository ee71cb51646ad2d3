/*
 * Gives the explosive barrel an empty block entity of type EXPLOSIVE_BARREL_TE, with no stored
 * data and no ticking.
 */
package renmelio.ava.blocks.explosive_barrel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.events.CommonModEventBus;

public class ExplosiveBarrelTE extends BlockEntity
{
	public ExplosiveBarrelTE(BlockPos pos, BlockState state)
	{
		super(CommonModEventBus.EXPLOSIVE_BARREL_TE, pos, state);
	}
}
