// Stand-in of the host (Minecraft 1.17.1 / Forge): a registered capability (one per interface).
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
	private final String name;

	Capability(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
