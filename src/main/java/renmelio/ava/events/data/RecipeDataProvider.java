package renmelio.ava.events.data;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;

import renmelio.ava.blocks.AVABlocks;

/**
 * Recipes of what is crafted on the vanilla crafting table: the mod's two tables. Everything else
 * is made on the gun crafting table.
 */
public class RecipeDataProvider extends RecipeProvider
{
	public RecipeDataProvider(DataGenerator gen)
	{
		super(gen);
	}

	@Override
	protected void buildCraftingRecipes(Consumer<FinishedRecipe> consumer)
	{
		// The recipe is shapeless, so the ingredients can go anywhere in the grid. Six plus two
		// makes eight, which fits the nine slots.
		ShapelessRecipeBuilder.shapeless(AVABlocks.GUN_CRAFTING_TABLE).requires(Items.f_42416_, 6).requires(Items.f_42403_, 2).unlockedBy("has_iron", has(Items.f_42416_)).save(consumer);
		// Six plus one plus one makes eight ingredients. Each recipe's id is the result's registry
		// name, so each result can have only one recipe here.
		ShapelessRecipeBuilder.shapeless(AVABlocks.GUN_COLOURING_TABLE).requires(Items.f_42416_, 6).requires(Items.f_42539_).requires(Items.f_42494_).unlockedBy("has_iron", has(Items.f_42416_)).save(consumer);
	}
}
