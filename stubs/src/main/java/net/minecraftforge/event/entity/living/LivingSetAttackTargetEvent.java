// Stand-in of the host (Minecraft 1.17.1 / Forge): fired when a mob sets its attack target.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingSetAttackTargetEvent extends LivingEvent
{
	private final LivingEntity target;

	public LivingSetAttackTargetEvent(LivingEntity entity, LivingEntity target)
	{
		super(entity);
		this.target = target;
	}

	public LivingEntity getTarget()
	{
		return target;
	}
}
