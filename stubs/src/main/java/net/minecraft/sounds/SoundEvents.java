// Stand-in of the host (Minecraft 1.17.1 / Forge): the vanilla sound events used. Plays nothing.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents
{
    public static final SoundEvent ARMOR_EQUIP_IRON = register("item.armor.equip_iron");
    /** Default gun draw sound. */
    public static final SoundEvent f_11667_ = register("f_11667_");
    /** Default gun reload sound. */
    public static final SoundEvent f_11669_ = register("f_11669_");
    /** Default gun shoot sound. */
    public static final SoundEvent f_11750_ = register("f_11750_");

    /**
     * The f_ events are named by their field names, not the host's sound names.
     */
    private static SoundEvent register(String name)
    {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
