// Stand-in of the host (Minecraft 1.17.1 / Forge): the physical side.
package net.minecraftforge.api.distmarker;

public enum Dist
{
	CLIENT,
	DEDICATED_SERVER;

	public boolean isClient()
	{
		return this == CLIENT;
	}
}
