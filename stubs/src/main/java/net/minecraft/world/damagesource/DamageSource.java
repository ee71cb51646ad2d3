// Stand-in of the host (Minecraft 1.17.1 / Forge): the cause of some damage.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource
{
	// OUT_OF_WORLD: the void, which even creative players cannot resist
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld").bypassInvul();
	public final String msgId;
	private boolean bypassInvul;

	public DamageSource(String msgId)
	{
		this.msgId = msgId;
	}

	public static DamageSource playerAttack(Player player)
	{
		return new EntityDamageSource("player", player);
	}

	protected DamageSource bypassInvul()
	{
		this.bypassInvul = true;
		return this;
	}

	public boolean isBypassInvul()
	{
		return this.bypassInvul;
	}

	// Marks the source an explosion; nothing here reads the mark.
	public DamageSource setExplosion()
	{
		// Stores nothing, unlike the host, which sets the flag isExplosion reports.
		return this;
	}

	// getEntity: the entity responsible, or null
	@Nullable
	public Entity m_7639_()
	{
		return null;
	}
}
