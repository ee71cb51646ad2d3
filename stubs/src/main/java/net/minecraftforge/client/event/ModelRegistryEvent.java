// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the mod bus before models load; special models are added here.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event
{
}
