// Stand-in of the host (Minecraft 1.17.1 / Forge): which mobs spawn in a biome, per category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings
{
    public static class SpawnerData
    {
        public final EntityType<?> type;
        /**
         * A plain int here; the real SpawnerData keeps its weight in its weighted-entry base and
         * exposes it through getWeight.
         */
        public final int weight;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount)
        {
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }

    public static class Builder
    {
        private final Map<MobCategory, List<SpawnerData>> spawners = new HashMap<>();

        /** addSpawn */
        public MobSpawnSettings.Builder m_48376_(MobCategory category, SpawnerData data)
        {
            getSpawner(category).add(data);
            return this;
        }

        public List<SpawnerData> getSpawner(MobCategory category)
        {
            return spawners.computeIfAbsent(category, c -> new ArrayList<>());
        }
    }
}
