// Stand-in of the host (Minecraft 1.17.1 / Forge): the side this process runs as (set by the host at load).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
	public static Dist dist = Dist.DEDICATED_SERVER;
}
