// Stand-in of the host (Minecraft 1.17.1 / Forge): a ray hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult
{
	private final Direction direction;
	private final BlockPos blockPos;

	/**
	 * The inside flag is dropped here; the real class keeps it.
	 */
	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside)
	{
		super(location);
		this.direction = direction;
		this.blockPos = blockPos;
	}

	// getBlockPos
	public BlockPos m_82425_()
	{
		return this.blockPos;
	}

	public Direction getDirection()
	{
		return this.direction;
	}

	@Override
	public Type m_6662_()
	{
		return Type.BLOCK;
	}
}
