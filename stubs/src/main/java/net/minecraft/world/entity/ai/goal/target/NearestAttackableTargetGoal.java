// Stand-in of the host (Minecraft 1.17.1 / Forge): targets the nearest entity of a class (passing a filter), checked 1 in randomInterval ticks.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal
{
	private final Class<T> targetType;
	private final int randomInterval;
	@Nullable
	private final Predicate<LivingEntity> selector;
	@Nullable
	private LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee)
	{
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector)
	{
		// The game also needs a path when mustReach is set; this stub ignores it.
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.selector = selector;
	}

	@Override
	public boolean canUse()
	{
		if (this.randomInterval > 0 && this.mob.m_21187_().nextInt(this.randomInterval) != 0)
			return false;
		double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		// The game grows the box by only 4 blocks vertically.
		this.target = this.mob.f_19853_.m_45976_(this.targetType, this.mob.m_142469_().m_82400_(range)).stream()
				.filter(e -> canAttack(e) && (this.selector == null || this.selector.test(e)))
				.min(Comparator.comparingDouble(e -> e.distanceTo(this.mob))).orElse(null);
		return this.target != null;
	}

	@Override
	public void start()
	{
		this.mob.m_6710_(this.target);
	}
}
