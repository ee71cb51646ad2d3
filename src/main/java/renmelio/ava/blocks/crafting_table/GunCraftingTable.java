/*
 * A block that, when used, hands its GunCraftingTableTE block entity as a MenuProvider to
 * player.m_5893_, and creates a new block entity for each position.
 */
package renmelio.ava.blocks.crafting_table;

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

public class GunCraftingTable extends Block implements EntityBlock
{
	public GunCraftingTable(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult ray)
	{
		// The menu is opened only when world.f_46443_ is false, and only if the block entity at
		// pos is a GunCraftingTableTE.
		if (!world.f_46443_)
		{
			BlockEntity tileentity = world.m_7702_(pos);
			if (tileentity instanceof GunCraftingTableTE)
				player.m_5893_((MenuProvider) tileentity);
		}
		// SUCCESS is returned in every case, whether or not a menu was opened.
		return InteractionResult.SUCCESS;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		// Each placed table gets its own block entity, holding its position and state.
		return new GunCraftingTableTE(pos, state);
	}
}
