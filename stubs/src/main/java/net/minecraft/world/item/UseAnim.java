// Stand-in of the host (Minecraft 1.17.1 / Forge): how an item is held while in use. Renders nothing.
package net.minecraft.world.item;

public enum UseAnim
{
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS
}
