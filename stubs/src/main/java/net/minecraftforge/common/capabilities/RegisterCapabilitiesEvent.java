// Stand-in of the host (Minecraft 1.17.1 / Forge): the mod-bus event where capabilities are registered.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event
{
	public <T> void register(Class<T> type)
	{
		CapabilityManager.INSTANCE.register(type);
	}
}
