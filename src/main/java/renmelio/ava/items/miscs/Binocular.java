/*
 * Implements a special-weapon item that spawns a BinocularRTBulletEntity and then waits out a
 * 60-step cooldown kept in the stack's "ticks" tag. fire goes through firable, which needs the
 * SPECIAL_WEAPON validation to pass, "aiming" to be true, and either "ticks" at zero or the
 * player's m_150110_().f_35937_ flag. Each inventory tick of a live Player holder counts "ticks"
 * down, copies it into m_41721_, clears "aiming" while the stack is not selected and writes the
 * tag back. initTags supplies defaults for stacks that have no tag.
 */
package renmelio.ava.items.miscs;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.entities.scanhits.BinocularRTBulletEntity;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil.Classification;

public class Binocular extends Item implements IHasRecipe, IClassification
{
    /**
     * Built once and shared by every Binocular; getRecipe returns this same object.
     */
    private static final Recipe RECIPE = new Recipe().addItem(Items.f_42416_, 5).addItem(Items.f_42222_, 3).addItem(Items.f_42616_, 2).addDescription("binocular_1").addDescription("binocular_2").addDescription("binocular_3");
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;

    public Binocular()
    {
        super(new Item.Properties().m_41487_(1).m_41503_(60).m_41491_(AVAItemGroups.MAIN));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        // Adds Integer.MAX_VALUE to this attribute; getAttributeModifiers returns it only for the
        // main hand.
        map.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Integer.MAX_VALUE, AttributeModifier.Operation.ADDITION));
        this.attributeModifiers = map.build();
        Classification.SPECIAL_WEAPON.addToList(this);
    }

    public void fire(Level world, Player player, ItemStack stack)
    {
        if (firable(player, stack))
        {
            world.m_7967_(new BinocularRTBulletEntity(world, player, false));
            player.m_20193_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AVASounds.UAV_CAPTURES, SoundSource.PLAYERS, 0.75F, 1.1F);
            // When m_7500_() is true no cooldown is set; otherwise "ticks" becomes 60 and m_41721_
            // receives m_41776_()'s value.
            if (!player.m_7500_())
            {
                // firable already needed "aiming" true, which a default compound never has, so
                // here initTags returns the stack's own tag and the write persists.
                initTags(stack).m_128405_("ticks", 60);
                stack.m_41721_(stack.m_41776_());
            }
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if (entityIn instanceof Player && entityIn.m_6084_())
        {
            CompoundTag compound = initTags(stack);
            // Counts down by one per call: 60 after a shot reaches 0 after 60 calls, with m_41721_
            // kept equal to the count each step.
            if (compound.m_128451_("ticks") > 0)
            {
                compound.m_128405_("ticks", compound.m_128451_("ticks") - 1);
                stack.m_41721_(compound.m_128451_("ticks"));
            }
            // Aiming is dropped when the stack is not selected, so firable fails until it is set
            // again.
            if (!isSelected)
                compound.m_128379_("aiming", false);
            // Attaching the compound makes a default one from initTags persist on a stack that had
            // no tag.
            stack.m_41751_(compound);
        }
    }

    public boolean firable(Player player, ItemStack stack)
    {
        return Classification.SPECIAL_WEAPON.validate(player, stack.m_41720_()) && (player.m_150110_().f_35937_ || initTags(stack).m_128451_("ticks") == 0) && initTags(stack).m_128471_("aiming");
    }

    /**
     * Returns the stack's own tag if present; otherwise a new compound with ticks 0 and aiming
     * false that is not attached, so writes to it are lost unless passed to m_41751_ as the
     * inventory tick does.
     */
    public CompoundTag initTags(ItemStack stack)
    {
        CompoundTag compound;
        if (stack.m_41782_())
            compound = stack.m_41783_();
        else
        {
            compound = new CompoundTag();
            compound.m_128405_("ticks", 0);
            compound.m_128379_("aiming", false);
        }
        return compound;
    }

    @Override
    public int m_8105_(ItemStack stack)
    {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack)
    {
        return UseAnim.NONE;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
    {
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
        return true;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        // Only a change of item replays the re-equip animation, so the per-tick tag writes above
        // don't trigger it.
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        // Other slots fall back to the default modifiers.
        return slot == EquipmentSlot.MAINHAND ? this.attributeModifiers : super.getAttributeModifiers(slot, stack);
    }

    @Override
    public boolean m_6777_(BlockState state, Level worldIn, BlockPos pos, Player player)
    {
        return false;
    }

    @Override
    public Recipe getRecipe()
    {
        return RECIPE;
    }

    @Override
    public Classification getClassification()
    {
        return Classification.SPECIAL_WEAPON;
    }
}
