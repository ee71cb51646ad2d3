// Stand-in of the host (Minecraft 1.17.1 / Forge): item rarity.
package net.minecraft.world.item;

public enum Rarity
{
    COMMON, UNCOMMON, RARE, EPIC
}
