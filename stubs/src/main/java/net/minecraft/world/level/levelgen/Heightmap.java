// Stand-in of the host (Minecraft 1.17.1 / Forge): the kinds of "highest block" a spawn can be placed on.
package net.minecraft.world.level.levelgen;

public class Heightmap
{
	public enum Types
	{
		/**
		 * These are only two of the real heightmap types.
		 */
		MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
	}
}
