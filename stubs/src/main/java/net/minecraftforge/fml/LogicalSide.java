// Stand-in of the host (Minecraft 1.17.1 / Forge): the logical side (client or server) code runs on.
package net.minecraftforge.fml;

public enum LogicalSide
{
	CLIENT,
	SERVER
}
