package renmelio.ava.items.armours;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;

import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;

/**
 * A piece of a team's armour, crafted at the gun crafting table.
 */
public class CharacterArmour extends ArmorItem implements IHasRecipe
{
    private final Recipe recipe;

    public CharacterArmour(AVAArmours.AVAArmourMaterial material, EquipmentSlot slot, Properties properties, Recipe recipe)
    {
        super(material, slot, properties);
        this.recipe = recipe;
    }

    @Override
    public Recipe getRecipe()
    {
        return recipe;
    }
}
