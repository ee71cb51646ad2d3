// Stand-in of the host (Minecraft 1.17.1 / Forge): a numbered set of item slots.
package net.minecraft.world;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container
{
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);

    /** setItem */
    void m_6836_(int slot, ItemStack stack);

    /** How many of the item all slots hold together. */
    default int countItem(Item item)
    {
        int count = 0;
        for (int slot = 0; slot < m_6643_(); slot++)
        {
            if (m_8020_(slot).m_41720_() == item)
                count += m_8020_(slot).m_41613_();
        }
        return count;
    }
}
