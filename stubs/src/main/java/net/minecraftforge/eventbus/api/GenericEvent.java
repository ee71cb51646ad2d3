// Stand-in of the host (Minecraft 1.17.1 / Forge): an event delivered by its type argument (e.g. RegistryEvent.Register<Item>).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event
{
	private final Class<T> type;

	public GenericEvent(Class<T> type)
	{
		this.type = type;
	}

	public Type getGenericType()
	{
		return type;
	}
}
