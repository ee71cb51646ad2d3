// Stand-in of the host (Minecraft 1.17.1 / Forge): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal
{
	private final Class<?>[] toIgnoreDamage;
	private int timestamp;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage)
	{
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
	}

	// A new hit since the last time, by an attacker not of an ignored class.
	@Override
	public boolean canUse()
	{
		if (this.mob.getLastHurtByMobTimestamp() == this.timestamp || this.mob.getLastHurtByMob() == null)
			return false;
		for (Class<?> ignored : this.toIgnoreDamage)
			if (ignored.isInstance(this.mob.getLastHurtByMob()))
				return false;
		// Needs sight and follow range here; the game's check needs neither.
		return canAttack(this.mob.getLastHurtByMob());
	}

	@Override
	public void start()
	{
		this.mob.m_6710_(this.mob.getLastHurtByMob());
		this.timestamp = this.mob.getLastHurtByMobTimestamp();
	}
}
