// Stand-in of the host (Minecraft 1.17.1 / Forge): writes the recipes (data/<ns>/recipes) and their advancements.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.world.level.ItemLike;

public class RecipeProvider implements DataProvider
{
    protected final DataGenerator generator;

    public RecipeProvider(DataGenerator generator)
    {
        this.generator = generator;
    }

    @Override
    public void run(HashCache cache) throws IOException
    {
        Path path = generator.getOutputFolder();
        Set<Object> ids = new HashSet<>();
        try
        {
            buildCraftingRecipes(recipe ->
            {
                if (!ids.add(recipe.getId()))
                {
                    throw new IllegalStateException("Duplicate recipe " + recipe.getId());
                }
                // A failed write stops the whole run here; the game logs the error and goes on.
                try
                {
                    DataProvider.save(cache, recipe.serializeRecipe(), path.resolve("data/" + recipe.getId().getNamespace() + "/recipes/" + recipe.getId().m_135815_() + ".json"));
                    // No null check here; the game writes the advancement only when the recipe has
                    // one.
                    DataProvider.save(cache, recipe.serializeAdvancement(), path.resolve("data/" + recipe.getAdvancementId().getNamespace() + "/advancements/" + recipe.getAdvancementId().m_135815_() + ".json"));
                }
                catch (IOException e)
                {
                    throw new UncheckedIOException(e);
                }
            });
        }
        catch (UncheckedIOException e)
        {
            throw e.getCause();
        }
    }

    /** The recipes to write; the game's own are not written here. */
    protected void buildCraftingRecipes(Consumer<FinishedRecipe> consumer)
    {
    }

    /** A criterion met once the player has the item. */
    protected static CriterionTriggerInstance has(ItemLike item)
    {
        Map<String, Object> json = ShapelessRecipeBuilder.object("trigger", "minecraft:inventory_changed", "conditions", ShapelessRecipeBuilder.object("items", List.of(ShapelessRecipeBuilder.object("items", List.of(String.valueOf(item.asItem().getRegistryName()))))));
        return () -> json;
    }

    @Override
    public String getName()
    {
        return "Recipes";
    }
}
