// Stand-in of the host (Minecraft 1.17.1 / Forge): now and then (1 in 120 ticks) walks to a random spot within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.Random;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal
{
	protected final PathfinderMob mob;
	private final double speedModifier;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier)
	{
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse()
	{
		// The game checks no target here; this stub strolls only while the mob has none.
		return this.mob.getTarget() == null && !this.mob.isWalking() && this.mob.m_21187_().nextInt(120) == 0;
	}

	@Override
	public boolean canContinueToUse()
	{
		return this.mob.getTarget() == null && this.mob.isWalking();
	}

	@Override
	public void start()
	{
		Random random = this.mob.m_21187_();
		this.mob.setWantedPosition(this.mob.m_20185_() + random.nextInt(21) - 10, this.mob.m_20186_(), this.mob.m_20189_() + random.nextInt(21) - 10, this.speedModifier);
	}

	@Override
	public void stop()
	{
		this.mob.stopWalking();
	}
}
