// Stand-in of the host (Minecraft 1.17.1 / Forge): the base of events about a living entity; LivingUpdateEvent fires each time it ticks.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent
{
	private final LivingEntity entityLiving;

	public LivingEvent(LivingEntity entity)
	{
		super(entity);
		this.entityLiving = entity;
	}

	public LivingEntity getEntityLiving()
	{
		return entityLiving;
	}

	@Cancelable
	public static class LivingUpdateEvent extends LivingEvent
	{
		public LivingUpdateEvent(LivingEntity entity)
		{
			super(entity);
		}
	}
}
