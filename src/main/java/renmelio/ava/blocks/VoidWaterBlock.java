/*
 * A block that deals Integer.MAX_VALUE damage to entities passed to its m_7892_ callback, and that
 * gives different shapes for its two shape queries.
 */
package renmelio.ava.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VoidWaterBlock extends AVAHorizontalBlock
{
	public VoidWaterBlock()
	{
		// The properties are fixed here, so every instance is built the same way and no caller can
		// supply its own.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100).m_60993_());
	}

	@Override
	public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entityIn)
	{
        // Damage is applied only when worldIn.m_5776_() is false, and a player is spared when its
        // m_7500_() returns true; any other entity is always hit.
        if (!worldIn.m_5776_() && (!(entityIn instanceof Player) || !((Player) entityIn).m_7500_()))
            entityIn.m_6469_(DamageSource.f_19317_, Integer.MAX_VALUE);
    }

	@Override
    public VoxelShape m_5909_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context)
    {
        return Shapes.m_83144_();
    }
	
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return Shapes.m_83040_();
    }
}
