/*
 * Decides, for any item, which of five preset slots it belongs to. It compares the slot of the
 * item's IClassification with 0 (primary) through 4 (special). Items without a classification
 * belong to none.
 */
package renmelio.ava.competitive_mode;

import net.minecraft.world.item.Item;

import renmelio.ava.items.miscs.IClassification;

/**
 * Sorts items into the preset slots by the slot of their classification.
 */
public class CompetitiveMode
{
    public static boolean isPrimaryWeapon(Item item)
    {
        return isInSlot(item, 0);
    }

    public static boolean isSecondaryWeapon(Item item)
    {
        return isInSlot(item, 1);
    }

    public static boolean isMeleeWeapon(Item item)
    {
        return isInSlot(item, 2);
    }

    public static boolean isProjectile(Item item)
    {
        return isInSlot(item, 3);
    }

    public static boolean isSpecialWeapon(Item item)
    {
        return isInSlot(item, 4);
    }

    /**
     * A classified item matches exactly one slot number, so at most one of the five checks is true
     * for it.
     */
    private static boolean isInSlot(Item item, int slot)
    {
        return item instanceof IClassification weapon && weapon.getClassification().getSlot() == slot;
    }
}
