// Stand-in of the host (Minecraft 1.17.1 / Forge): a mod's config file.
package net.minecraftforge.fml.config;

public class ModConfig
{
	public enum Type
	{
		COMMON,
		CLIENT,
		SERVER
	}
}
