// Stand-in of the host (Minecraft 1.17.1 / Forge): fired when a sound is played at an entity; cancelling silences it.
package net.minecraftforge.event.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class PlaySoundAtEntityEvent extends EntityEvent
{
	/**
	 * Unlike Forge, drops category, volume, pitch.
	 */
	private final SoundEvent name;

	public PlaySoundAtEntityEvent(Entity entity, SoundEvent name, SoundSource category, float volume, float pitch)
	{
		super(entity);
		this.name = name;
	}

	public SoundEvent getSound()
	{
		return name;
	}
}
