// Stand-in of the host (Minecraft 1.17.1 / Forge): a recipe ingredient, a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Ingredient
{
    private final List<Item> items;

    private Ingredient(List<Item> items)
    {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items)
    {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }
}
