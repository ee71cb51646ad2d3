/*
 * A block that owns a GunColouringTableTE and opens that entity's menu for the player who uses it.
 */
package renmelio.ava.blocks.colouring_table;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GunColouringTable extends Block implements EntityBlock
{
	public GunColouringTable(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult ray)
	{
		// The menu opens only when world.f_46443_ is false and the block entity at pos is a
		// GunColouringTableTE; otherwise nothing opens.
		if (!world.f_46443_)
		{
			BlockEntity tileentity = world.m_7702_(pos);
			if (tileentity instanceof GunColouringTableTE)
				player.m_5893_((MenuProvider) tileentity);
		}
		// SUCCESS is returned on every path, whether or not a menu was opened.
		return InteractionResult.SUCCESS;
	}
	
	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		// Each placed table gets its own block entity, which supplies the menu title and
		// container.
		return new GunColouringTableTE(pos, state);
	}
}
