/*
 * Listens for sounds played at entities and singles out the SG556 reload sound, leaving the event
 * unchanged when it matches.
 */
package renmelio.ava.events;

import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.misc.AVASounds;

@Mod.EventBusSubscriber
public class TestEvents
{
	@SubscribeEvent
	public static void testSounds(PlaySoundAtEntityEvent event)
	{
		if (event.getSound() == AVASounds.SG556_RELOAD)
		{
		}
	}
}
