// Stand-in of the host (Minecraft 1.17.1 / Forge): a stack of items with count, damage and tag.
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack
{
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item)
    {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count)
    {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** getItem: air for an empty stack. */
    public Item m_41720_()
    {
        return this.m_41619_() ? Items.f_41852_ : item;
    }

    /** isEmpty */
    public boolean m_41619_()
    {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getCount */
    public int m_41613_()
    {
        return this.m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int count)
    {
        this.count = count;
    }

    /** shrink */
    public void m_41774_(int amount)
    {
        this.m_41764_(count - amount);
    }

    /** getDamageValue */
    public int m_41773_()
    {
        return this.m_41720_().getDamage(this);
    }

    /** setDamageValue */
    public void m_41721_(int damage)
    {
        this.m_41720_().setDamage(this, damage);
    }

    /** getMaxDamage */
    public int m_41776_()
    {
        return this.m_41720_().getMaxDamage(this);
    }

    /** hasTag */
    public boolean m_41782_()
    {
        return !this.m_41619_() && tag != null && !tag.isEmpty();
    }

    /** getTag */
    @Nullable
    public CompoundTag m_41783_()
    {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_()
    {
        if (tag == null)
        {
            this.m_41751_(new CompoundTag());
        }
        return tag;
    }

    /** setTag */
    public void m_41751_(@Nullable CompoundTag tag)
    {
        this.tag = tag;
    }

    /** hasFoil: the enchantment glint. */
    public boolean m_41790_()
    {
        return this.m_41720_().m_5812_(this);
    }

    /** getHoverName */
    public Component m_41786_()
    {
        // A custom name stored under the tag's display compound is never used here, unlike the
        // game, which shows that name first.
        return this.m_41720_().m_41466_();
    }

    /** matches: both empty, or the same item, count and tag */
    public static boolean m_41728_(ItemStack a, ItemStack b)
    {
        return a.m_41619_() ? b.m_41619_() : !b.m_41619_() && a.item == b.item && a.count == b.count && Objects.equals(a.tag, b.tag);
    }

    public ItemStack copy()
    {
        if (this.m_41619_())
        {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null)
        {
            copy.m_41751_(tag.copy());
        }
        return copy;
    }

    @Override
    public String toString()
    {
        return this.m_41613_() + " " + this.m_41720_().getRegistryName();
    }
}
