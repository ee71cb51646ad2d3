// Stand-in of the host (Minecraft 1.17.1 / Forge): why a mob spawns.
package net.minecraft.world.entity;

/**
 * The game has more spawn reasons, such as SPAWN_EGG.
 */
public enum MobSpawnType
{
	NATURAL, SPAWNER, COMMAND
}
