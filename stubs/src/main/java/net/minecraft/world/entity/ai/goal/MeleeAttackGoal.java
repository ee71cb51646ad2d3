// Stand-in of the host (Minecraft 1.17.1 / Forge): walks to the target and hits it once in reach, every 20 ticks at most.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal
{
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen)
	{
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
	}

	@Override
	public boolean canUse()
	{
		LivingEntity target = this.mob.getTarget();
		return target != null && target.m_6084_();
	}

	@Override
	public boolean canContinueToUse()
	{
		// When not following unseen targets, the game keeps on while the path is unfinished, not
		// while in sight, and also drops creative or spectator players.
		return canUse() && (this.followingTargetEvenIfNotSeen || this.mob.hasLineOfSight(this.mob.getTarget()));
	}

	@Override
	public void start()
	{
		this.ticksUntilNextAttack = 0;
	}

	@Override
	public void stop()
	{
		this.mob.stopWalking();
	}

	@Override
	public void tick()
	{
		LivingEntity target = this.mob.getTarget();
		this.mob.setWantedPosition(target.m_20185_(), target.m_20186_(), target.m_20189_(), this.speedModifier);
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		double reach = this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + target.m_20205_();
		if (this.ticksUntilNextAttack == 0 && this.mob.m_20182_().distanceToSqr(target.m_20182_()) <= reach)
		{
			this.ticksUntilNextAttack = 20;
			this.mob.doHurtTarget(target);
		}
	}
}
