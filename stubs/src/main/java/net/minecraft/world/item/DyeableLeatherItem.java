// Stand-in of the host (Minecraft 1.17.1 / Forge): an item dyed through its "display" tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem
{
    /** getColor: the dyed colour, or the leather default 0xA06540. */
    default int m_41121_(ItemStack stack)
    {
        CompoundTag display = stack.m_41783_() == null ? null : stack.m_41783_().getCompound("display");
        return display != null && display.m_128441_("color") ? display.m_128451_("color") : 10511680;
    }
}
