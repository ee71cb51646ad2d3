// Stand-in of the host (Minecraft 1.17.1 / Forge): fired for each biome as it loads; its mob spawns may be changed.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event
{
	private final ResourceLocation name;
	private final MobSpawnSettings.Builder spawns;

	public BiomeLoadingEvent(ResourceLocation name, MobSpawnSettings.Builder spawns)
	{
		this.name = name;
		this.spawns = spawns;
	}

	public ResourceLocation getName()
	{
		return name;
	}

	public MobSpawnSettings.Builder getSpawns()
	{
		return spawns;
	}
}
