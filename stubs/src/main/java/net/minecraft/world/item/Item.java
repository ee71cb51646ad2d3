// Stand-in of the host (Minecraft 1.17.1 / Forge): an item type with the hooks the game calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike
{
    /** The block item of each block. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /** BASE_ATTACK_DAMAGE_UUID */
    protected static final UUID f_41375_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final CreativeModeTab category;

    public Item(Item.Properties properties)
    {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
    }

    @Override
    public Item asItem()
    {
        return this;
    }

    /** inventoryTick: called each tick for each stack in an entity's inventory. */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected)
    {
    }

    /** use: right click in the air. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // The game starts eating here when the item is food. These properties have no food, so
        // this always passes.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack)
    {
        return 0;
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack)
    {
        return UseAnim.NONE;
    }

    /** canAttackBlock */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player)
    {
        return true;
    }

    /** fillItemCategory: the stacks this item shows in a creative tab. */
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items)
    {
        if (this.m_41389_(tab))
        {
            items.add(new ItemStack(this));
        }
    }

    /** allowdedIn */
    protected boolean m_41389_(CreativeModeTab tab)
    {
        // Only the item's own tab matches here, so the item is never listed under the search tab.
        // The game also accepts the search tab for any item that has a category.
        return category != null && tab == category;
    }

    @Nullable
    public CreativeModeTab getItemCategory()
    {
        return category;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
    }

    /** isFoil */
    public boolean m_5812_(ItemStack stack)
    {
        // Always false here. The game returns whether the stack is enchanted, so enchanted stacks
        // glint there.
        return false;
    }

    /** getDescriptionId */
    public String m_5524_()
    {
        return getRegistryName() == null ? "item.unregistered" : "item." + getRegistryName().getNamespace() + "." + getRegistryName().m_135815_();
    }

    /** getDescription */
    public Component m_41466_()
    {
        return new TranslatableComponent(this.m_5524_());
    }

    // Forge item hooks (IForgeItem).

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        return ImmutableMultimap.of();
    }

    public int getDamage(ItemStack stack)
    {
        return !stack.m_41782_() ? 0 : stack.m_41783_().m_128451_("Damage");
    }

    public void setDamage(ItemStack stack, int damage)
    {
        stack.m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public int getMaxDamage(ItemStack stack)
    {
        return maxDamage;
    }

    public int getItemStackLimit(ItemStack stack)
    {
        return maxStackSize;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
    {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
        return false;
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return !oldStack.equals(newStack);
    }

    public static class Properties
    {
        private int maxStackSize = 64;
        private int maxDamage;
        @Nullable
        private CreativeModeTab category;

        /** stacksTo */
        public Item.Properties m_41487_(int size)
        {
            this.maxStackSize = size;
            return this;
        }

        /** tab */
        public Item.Properties m_41491_(CreativeModeTab tab)
        {
            this.category = tab;
            return this;
        }

        /** durability: also limits the stack to one. */
        public Item.Properties m_41503_(int maxDamage)
        {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /** rarity: only colours the name in tooltips, which are not drawn here. */
        public Item.Properties m_41497_(Rarity rarity)
        {
            return this;
        }
    }
}
