// Stand-in of the host (Minecraft 1.17.1 / Forge): the common setup event on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent
{
}
