// Stand-in of the host (Minecraft 1.17.1 / Forge): damage caused by an entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource
{
	@Nullable
	protected final Entity entity;

	public EntityDamageSource(String msgId, @Nullable Entity entity)
	{
		super(msgId);
		this.entity = entity;
	}

	@Nullable
	@Override
	public Entity m_7639_()
	{
		return this.entity;
	}
}
