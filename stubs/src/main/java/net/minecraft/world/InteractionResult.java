// Stand-in of the host (Minecraft 1.17.1 / Forge): the outcome of an interaction.
package net.minecraft.world;

public enum InteractionResult
{
    SUCCESS, CONSUME, PASS, FAIL
}
