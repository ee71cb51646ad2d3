// Stand-in of the host (Minecraft 1.17.1 / Forge): a player's game mode.
package net.minecraft.world.level;

public enum GameType
{
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
