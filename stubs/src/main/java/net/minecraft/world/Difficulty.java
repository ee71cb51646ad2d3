// Stand-in of the host (Minecraft 1.17.1 / Forge): the game difficulty.
package net.minecraft.world;

public enum Difficulty
{
    PEACEFUL, EASY, NORMAL, HARD;

    /** 0 (peaceful) to 3 (hard). */
    public int getId()
    {
        return ordinal();
    }
}
