// Stand-in of the host (Minecraft 1.17.1 / Forge): the spawn category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory
{
	MONSTER, CREATURE, AMBIENT, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC
}
