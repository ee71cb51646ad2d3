// Stand-in of the host (Minecraft 1.17.1 / Forge): what a player may do (creative players build instantly and take no damage).
package net.minecraft.world.entity.player;

public class Abilities
{
	public boolean invulnerable;
	// instabuild
	public boolean f_35937_;
}
