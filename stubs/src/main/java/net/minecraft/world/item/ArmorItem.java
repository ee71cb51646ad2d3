// Stand-in of the host (Minecraft 1.17.1 / Forge): an armour piece for one equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item
{
    protected final EquipmentSlot slot;
    protected final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties)
    {
        super(properties.m_41503_(material.getDurabilityForSlot(slot)));
        this.material = material;
        this.slot = slot;
    }

    /** getSlot */
    public EquipmentSlot m_40402_()
    {
        return slot;
    }

    public ArmorMaterial getMaterial()
    {
        return material;
    }
}
