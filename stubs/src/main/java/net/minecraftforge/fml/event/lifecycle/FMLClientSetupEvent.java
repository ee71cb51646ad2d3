// Stand-in of the host (Minecraft 1.17.1 / Forge): the client setup event on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent
{
}
