// Stand-in of the host (Minecraft 1.17.1 / Forge): fired when a living entity takes damage, after armour; cancelling it prevents the damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDamageEvent extends LivingEvent
{
	private final DamageSource source;
	/**
	 * No setAmount here, unlike Forge.
	 */
	private final float amount;

	public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount)
	{
		super(entity);
		this.source = source;
		this.amount = amount;
	}

	public DamageSource getSource()
	{
		return source;
	}

	public float getAmount()
	{
		return amount;
	}
}
