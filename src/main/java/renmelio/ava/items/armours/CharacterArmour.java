/*
 * Makes one armour piece of either team from a material, a slot and a gun crafting table recipe,
 * which it hands back through IHasRecipe. Its tooltip lists the set's features under a heading
 * line.
 */
package renmelio.ava.items.armours;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;

/**
 * A piece of a team's armour, crafted at the gun crafting table.
 */
public class CharacterArmour extends ArmorItem implements IHasRecipe
{
    /**
     * Fixed at construction; getRecipe hands out this same object on every call.
     */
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

    /**
     * The full set's features, under the line that names them.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        // Ignores the stack, level and flag, so every piece of either material shows the same
        // eight lines in this order, whether or not the full set is worn.
        for (String key : new String[] {"ava.armour.full_equipped", "ava.armour.sneak_speed_boost", "ava.armour.uav_warning", "ava.armour.night_vision", "ava.armour.knockback_resistance", "ava.armour.hurt_indicator", "ava.armour.projectile_indicator", "ava.armour.bio_indicator"})
            tooltip.add(new TranslatableComponent(key));
    }
}
