// Stand-in of the host (Minecraft 1.17.1 / Forge): the order listeners are called in, highest first.
package net.minecraftforge.eventbus.api;

public enum EventPriority
{
	HIGHEST,
	HIGH,
	NORMAL,
	LOW,
	LOWEST
}
