// Stand-in of the host (Minecraft 1.17.1 / Forge): where and when each mob type may spawn naturally.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements
{
	private static final Set<EntityType<?>> REGISTERED = new HashSet<>();

	// No natural spawning runs here: the rules are only checked to be registered once per type.
	public static <T extends Mob> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate)
	{
		if (!REGISTERED.add(type))
			throw new IllegalStateException("Duplicate registration for type " + type);
	}

	public enum Type
	{
		ON_GROUND, IN_WATER, NO_RESTRICTIONS
	}

	public interface SpawnPredicate<T extends Entity>
	{
		boolean test(EntityType<T> type, ServerLevel level, MobSpawnType reason, BlockPos pos, Random random);
	}
}
