// Stand-in of the host (Minecraft 1.17.1 / Forge): where and when each mob type may spawn naturally.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements
{
	private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

	public static <T extends Mob> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate)
	{
		if (DATA_BY_TYPE.put(type, new Data(placement, heightmap, predicate)) != null)
			throw new IllegalStateException("Duplicate registration for type " + type);
	}

	// A type without rules may spawn anywhere.
	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevel level, MobSpawnType reason, BlockPos pos, Random random)
	{
		Data data = DATA_BY_TYPE.get(type);
		return data == null || ((SpawnPredicate<T>) data.predicate).test(type, level, reason, pos, random);
	}

	public enum Type
	{
		ON_GROUND, IN_WATER, NO_RESTRICTIONS
	}

	public interface SpawnPredicate<T extends Entity>
	{
		boolean test(EntityType<T> type, ServerLevel level, MobSpawnType reason, BlockPos pos, Random random);
	}

	private record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate)
	{
	}
}
