// Stand-in of the host (Minecraft 1.17.1 / Forge): damage dealt by one entity (a grenade) on behalf of another (its thrower).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource
{
	@Nullable
	private final Entity owner;

	public IndirectEntityDamageSource(String msgId, Entity direct, @Nullable Entity owner)
	{
		super(msgId, direct);
		this.owner = owner;
	}

	// getEntity: the owner
	@Nullable
	@Override
	public Entity m_7639_()
	{
		return this.owner;
	}
}
