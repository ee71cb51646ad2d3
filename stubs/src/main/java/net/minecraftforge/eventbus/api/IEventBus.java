// Stand-in of the host (Minecraft 1.17.1 / Forge): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus
{
	/**
	 * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
	 */
	void register(Object target);

	/**
	 * Delivers the event to every listener of its type; true when it ended cancelled.
	 */
	boolean post(Event event);
}
