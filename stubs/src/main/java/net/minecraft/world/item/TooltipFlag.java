// Stand-in of the host (Minecraft 1.17.1 / Forge): whether advanced tooltips are on.
package net.minecraft.world.item;

public interface TooltipFlag
{
}
