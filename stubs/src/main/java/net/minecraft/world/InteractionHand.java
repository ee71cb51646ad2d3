// Stand-in of the host (Minecraft 1.17.1 / Forge): which hand acts.
package net.minecraft.world;

public enum InteractionHand
{
    MAIN_HAND, OFF_HAND
}
