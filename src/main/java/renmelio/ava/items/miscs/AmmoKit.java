/*
 * Provides a single-stack item whose m_5812_ result is true only when refillRequired is false.
 * When refillRequired is set, each inventory tick with worldIn.f_46443_ false lowers the stack's
 * m_41773_ value by one, but only when m_46467_ is a multiple of four, and stops at zero.
 */
package renmelio.ava.items.miscs;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import renmelio.ava.misc.AVAItemGroups;

public class AmmoKit extends Item
{
    public final boolean refillRequired;

    public AmmoKit(boolean refillRequired)
    {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41491_(AVAItemGroups.MAP_CREATION).m_41503_(200));
        this.refillRequired = refillRequired;
    }

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        return !refillRequired;
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if (!worldIn.f_46443_ && refillRequired)
        {
            // A value of 0 is left alone, so it never goes negative.
            if (stack.m_41773_() > 0)
            {
                // From 8, two decrements happen, on two successive multiples of four of m_46467_.
                if (worldIn.m_46467_() % 4 == 0)
                    stack.m_41721_(stack.m_41773_() - 1);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        tooltip.add(new TextComponent("Ammo provided by this item is likely applicable for all weapons"));
    }
}
