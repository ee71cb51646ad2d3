/*
 * Implements a barrel block that, on the server, removes itself and explodes when a projectile
 * strikes it. explode is static and needs only a level and a position, so it can be called without
 * a barrel instance. Its steps run in order: removal, sound, explosion. Each barrel also carries
 * an ExplosiveBarrelTE, which holds no state.
 */
package renmelio.ava.blocks.explosive_barrel;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import renmelio.ava.misc.AVASounds;

/**
 * Blows up when a projectile hits it.
 */
public class ExplosiveBarrel extends Block implements EntityBlock
{
	public ExplosiveBarrel(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile)
	{
		// Only the server removes and explodes the barrel, so a single hit gives one sound and one
		// blast.
		if (!level.m_5776_())
			explode(level, hit.m_82425_());
	}

	/**
	 * The barrel is removed, then explodes where it stood. The explosion hurts entities but leaves
	 * the other blocks of the map alone.
	 */
	public static void explode(Level level, BlockPos pos)
	{
		// The block, and with it its ExplosiveBarrelTE, is gone before the sound plays and the
		// blast goes off.
		level.removeBlock(pos, false);
		// Sound and blast share the block's centre: a barrel at (10, 64, -3) explodes at (10.5,
		// 64.5, -2.5).
		level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, AVASounds.EXPLOSIVE_BARREL_EXPLODE, SoundSource.BLOCKS, 1.0F, 1.0F);
		level.explode(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 3.0F, Explosion.BlockInteraction.NONE);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new ExplosiveBarrelTE(pos, state);
	}
}
