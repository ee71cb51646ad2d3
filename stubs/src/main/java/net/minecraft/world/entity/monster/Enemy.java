// Stand-in of the host (Minecraft 1.17.1 / Forge): marks hostile entities.
package net.minecraft.world.entity.monster;

public interface Enemy
{
}
