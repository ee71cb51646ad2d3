/*
 * Defines an ammunition item that adds every constructed instance to the shared static AMMO list,
 * carries a crafting Recipe and keeps a list of guns attached through add. The tooltip shows each
 * attached gun's m_41466_() component, after a red warning once deprecated() has been called.
 * addToInventory builds a stack sized by isMagazine and gives it to the player only when not
 * simulating.
 */
package renmelio.ava.items.miscs;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import renmelio.ava.misc.AVAItemGroups;

public class Ammo extends Item implements IHasRecipe
{
    protected final Recipe recipe;
    public final boolean isMagazine;
    /**
     * Filled by the constructor, so it holds every Ammo built, in construction order; nothing here
     * removes entries.
     */
    public static final List<Ammo> AMMO = new ArrayList<>();
    private final List<Item> guns = new ArrayList<>();
    private boolean deprecated = false;

    public Ammo(Recipe recipe)
    {
        this(AVAItemGroups.MAIN, recipe);
    }

    public Ammo(CreativeModeTab group, Recipe recipe)
    {
        // This constructor always passes isMagazine false, so addToInventory gives five items per
        // unit.
        this(new Item.Properties().m_41491_(group), recipe, false);
    }

    public Ammo(Item.Properties properties, Recipe recipe, boolean isMagazine)
    {
        super(properties);
        this.recipe = recipe;
        this.isMagazine = isMagazine;
        AMMO.add(this);
    }

    /**
     * Returns this so it can be chained onto construction; it affects only the tooltip.
     */
    public Ammo deprecated()
    {
        deprecated = true;
        return this;
    }

    public void add(Item gun)
    {
        guns.add(gun);
    }

    public ItemStack addToInventory(Player player, int times, boolean simulate)
    {
        // Magazines come one per unit and loose ammo five per unit: times 3 gives 3 magazines or
        // 15 rounds. With simulate true the stack is built and returned but not given.
        ItemStack stack = new ItemStack(this, (isMagazine ? 1 : 5) * times);
        if (!simulate)
            player.m_150109_().m_36054_(stack);
        return stack;
    }

    @Override
    public Recipe getRecipe()
    {
        return recipe;
    }

    public boolean isMagazine()
    {
        return isMagazine;
    }

    @Override
    public int getItemStackLimit(ItemStack stack)
    {
        // A magazine whose getDamage is nonzero stacks to one only; every other case allows 64.
        return isMagazine && getDamage(stack) != 0 ? 1 : 64;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        if (deprecated)
        {
            TextComponent warn = new TextComponent("Old magazine types are now deprecated, all guns now uses common types of magazine! You can craft the new one's with existing magazine.");
            warn.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.RED));
            tooltip.add(warn);
        }
        for (Item gun : guns)
            tooltip.add(gun.m_41466_());
    }
}
