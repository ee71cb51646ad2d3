// Stand-in of the host (Minecraft 1.17.1 / Forge): runs code only on one physical side.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor
{
	public static void runWhenOn(Dist dist, Supplier<Runnable> toRun)
	{
		unsafeRunWhenOn(dist, toRun);
	}

	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun)
	{
		if (FMLEnvironment.dist == dist)
			toRun.get().run();
	}
}
