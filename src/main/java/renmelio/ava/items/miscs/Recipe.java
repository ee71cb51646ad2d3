package renmelio.ava.items.miscs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Ingredients with their counts, in the order added, plus how many items one craft yields and
 * the description lines the crafting screen shows.
 */
public class Recipe
{
    /**
     * The LinkedHashMap keeps the order in which ingredients were added, and getIngredients
     * returns them in that order.
     */
    private final Map<Item, Integer> ingredients = new LinkedHashMap<>();
    private int resultCount = 1;
    private final List<String> description = new ArrayList<>();

    /**
     * One of the item; adding an item again adds to its count.
     */
    public Recipe addItem(Item item)
    {
        return this.addItem(item, 1);
    }

    public Recipe addItem(Item item, int count)
    {
        // A repeated item sums its counts: addItem(x, 2) followed by addItem(x) needs 3 of x.
        this.ingredients.merge(item, count, Integer::sum);
        return this;
    }

    public Recipe setResultCount(int count)
    {
        this.resultCount = count;
        return this;
    }

    /**
     * The key is completed to "ava.gui.description.<key>".
     */
    public Recipe addDescription(String key)
    {
        this.description.add("ava.gui.description." + key);
        return this;
    }

    public List<Item> getIngredients()
    {
        // A copy, so changing the returned list leaves the recipe as it is.
        return new ArrayList<>(this.ingredients.keySet());
    }

    public int getCount(Item ingredient)
    {
        return this.ingredients.getOrDefault(ingredient, 0);
    }

    public int getResultCount()
    {
        return this.resultCount;
    }

    public boolean hasDescription()
    {
        return !this.description.isEmpty();
    }

    public List<String> getDescription()
    {
        // The list itself, not a copy; adding to it changes the recipe.
        return this.description;
    }

    /**
     * The player's inventory holds every ingredient in its count. The result is what the screens
     * would give; it needs nothing of its own.
     */
    public boolean canCraft(Player player, Item result)
    {
        // Counts across the whole inventory and takes nothing. An empty recipe can always be
        // crafted.
        for (Map.Entry<Item, Integer> ingredient : this.ingredients.entrySet())
        {
            if (player.m_150109_().countItem(ingredient.getKey()) < ingredient.getValue())
                return false;
        }
        return true;
    }
}
