// Stand-in of the host (Minecraft 1.17.1 / Forge): the display contexts of an item model.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms
{
    public static final ItemTransforms NO_TRANSFORMS = new ItemTransforms();

    public enum TransformType
    {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
    }
}
