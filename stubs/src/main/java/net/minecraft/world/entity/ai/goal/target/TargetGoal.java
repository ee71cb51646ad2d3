// Stand-in of the host (Minecraft 1.17.1 / Forge): a goal that picks the mob's target and keeps it while it stays valid.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal
{
	protected final Mob mob;
	protected final boolean mustSee;

	public TargetGoal(Mob mob, boolean mustSee)
	{
		this.mob = mob;
		this.mustSee = mustSee;
	}

	// Alive, attackable, within follow range and (if it must) in sight.
	protected boolean canAttack(LivingEntity target)
	{
		if (target == null || target == this.mob || !target.m_6084_() || this.mob.isAlliedTo(target))
			return false;
		if (target instanceof Player player && (player.m_7500_() || player.m_5833_()))
			return false;
		double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		return this.mob.distanceTo(target) <= range && (!this.mustSee || this.mob.hasLineOfSight(target));
	}

	@Override
	public boolean canContinueToUse()
	{
		// Drops the target the first tick it is unseen; the game keeps it 60 ticks.
		return canAttack(this.mob.getTarget());
	}

	@Override
	public void stop()
	{
		this.mob.m_6710_(null);
	}
}
