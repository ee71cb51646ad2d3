// Stand-in of the host (Minecraft 1.17.1 / Forge): builds a shapeless crafting recipe and its unlocking advancement.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder
{
    private final Item result;
    private final int count;
    /**
     * Only plain items can be required here; the game's builder keeps Ingredient values, so tags
     * and alternatives can be required too.
     */
    private final List<Item> ingredients = new ArrayList<>();
    private final Map<String, Object> criteria = new LinkedHashMap<>();

    public ShapelessRecipeBuilder(ItemLike result, int count)
    {
        this.result = result.asItem();
        this.count = count;
    }

    public static ShapelessRecipeBuilder shapeless(ItemLike result)
    {
        return new ShapelessRecipeBuilder(result, 1);
    }

    public ShapelessRecipeBuilder requires(ItemLike item)
    {
        return requires(item, 1);
    }

    public ShapelessRecipeBuilder requires(ItemLike item, int quantity)
    {
        for (int i = 0; i < quantity; i++)
        {
            ingredients.add(item.asItem());
        }
        return this;
    }

    public ShapelessRecipeBuilder unlockedBy(String name, CriterionTriggerInstance criterion)
    {
        criteria.put(name, criterion.serializeToJson());
        return this;
    }

    /** A JSON object with its keys in the given order. */
    static Map<String, Object> object(Object... keysAndValues)
    {
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    /** Saved under the result's registry name. */
    public void save(Consumer<FinishedRecipe> consumer)
    {
        if (criteria.isEmpty())
        {
            throw new IllegalStateException("No way of obtaining recipe " + result.getRegistryName());
        }
        ResourceLocation id = result.getRegistryName();
        // No group key is ever written here; the game's builder adds one when a group has been
        // set.
        Map<String, Object> recipe = new LinkedHashMap<>();
        recipe.put("type", "minecraft:crafting_shapeless");
        recipe.put("ingredients", ingredients.stream().map(item -> object("item", String.valueOf(item.getRegistryName()))).toList());
        Map<String, Object> resultJson = new LinkedHashMap<>();
        resultJson.put("item", id.toString());
        if (count > 1)
        {
            resultJson.put("count", count);
        }
        recipe.put("result", resultJson);
        Map<String, Object> allCriteria = new LinkedHashMap<>(criteria);
        allCriteria.put("has_the_recipe", object("trigger", "minecraft:recipe_unlocked", "conditions", object("recipe", id.toString())));
        Map<String, Object> advancement = new LinkedHashMap<>();
        advancement.put("parent", "minecraft:recipes/root");
        advancement.put("rewards", object("recipes", List.of(id.toString())));
        advancement.put("criteria", allCriteria);
        advancement.put("requirements", List.of(List.copyOf(allCriteria.keySet())));
        // An item with no category gets no folder here, while the game always puts the category's
        // folder name in the advancement path.
        String folder = result.getItemCategory() == null ? "" : result.getItemCategory().getRecipeFolderName() + "/";
        ResourceLocation advancementId = new ResourceLocation(id.getNamespace(), "recipes/" + folder + id.m_135815_());
        consumer.accept(new FinishedRecipe()
        {
            @Override
            public Map<String, Object> serializeRecipe()
            {
                return recipe;
            }

            @Override
            public ResourceLocation getId()
            {
                return id;
            }

            @Override
            public Map<String, Object> serializeAdvancement()
            {
                return advancement;
            }

            @Override
            public ResourceLocation getAdvancementId()
            {
                return advancementId;
            }
        });
    }
}
