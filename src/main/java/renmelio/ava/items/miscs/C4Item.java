/*
 * Defines the C4 item together with the hand poses used to draw it. The item holds a fixed
 * main-hand attribute modifier and a shared recipe giving three per craft, and overrides several
 * hooks with fixed return values. LEFT_HAND is one pose, while RIGHT_HAND is a keyframe list of
 * Animation entries whose first arguments rise from 0 to 64, reusing the HIDE, LIFT and CLICK
 * poses. That final 64 is the same count at which ClientItemListeners sends its C4SetMessage.
 */
package renmelio.ava.items.miscs;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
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

import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;

public class C4Item extends Item implements IHasRecipe
{
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;

    public C4Item()
    {
        super(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(1));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        // Adds Integer.MAX_VALUE to this attribute; getAttributeModifiers returns it only for the
        // main hand.
        map.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Integer.MAX_VALUE, AttributeModifier.Operation.ADDITION));
        this.attributeModifiers = map.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        return slot == EquipmentSlot.MAINHAND ? this.attributeModifiers : super.getAttributeModifiers(slot, stack);
    }

    @Override
    public boolean m_6777_(BlockState state, Level worldIn, BlockPos pos, Player player)
    {
        // Returns false for every block state, position and player.
        return false;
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
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    public static final Perspective LEFT_HAND = new Perspective(new float[]{-52F, 0F, 0F}, new float[]{-0.175F, -0.225F, 0.325F}, new float[]{1F, 1F, 1F});

    /**
     * Kept as named constants because RIGHT_HAND reuses them: HIDE opens and closes the sequence,
     * while LIFT and CLICK alternate in the middle.
     */
    public static final Perspective RIGHT_HAND_HIDE = new Perspective(new float[]{-59F, 0F, -26F}, new float[]{-0.375F, -0.5F, 0.275F}, new float[]{0.225F, 1F, 0.575F});
    public static final Perspective RIGHT_HAND_LIFT = new Perspective(new float[]{-59F, 0F, -26F}, new float[]{-0.35F, -0.45F, 0.2F}, new float[]{0.225F, 1F, 0.55F});
    public static final Perspective RIGHT_HAND_CLICK = new Perspective(new float[]{-52F, 0F, -26F}, new float[]{-0.35F, -0.425F, 0.275F}, new float[]{0.3F, 1F, 0.65F});

    /**
     * Double-brace initialisation fills an anonymous ArrayList subclass once, when the class
     * loads, with entries in rising order of their first argument. From 20 to 35 LIFT and CLICK
     * alternate at gaps of 2 and 3 (20, 22, 25, 27, 30, 32, 35), three CLICK entries in all. HIDE
     * then returns at 45 and is repeated at 64, so the pose holds still to the end.
     */
    public static final List<Animation> RIGHT_HAND = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_HIDE));
        add(new Animation(3, new Perspective(new float[]{-59F, 0F, -26F}, new float[]{-0.35F, -0.3F, 0.25F}, new float[]{0.325F, 1F, 0.625F})));
        add(new Animation(7, RIGHT_HAND_LIFT));
        add(new Animation(10, new Perspective(new float[]{-59F, 0F, -26F}, new float[]{-0.35F, -0.35F, 0.275F}, new float[]{0.325F, 1F, 0.625F})));
        add(new Animation(20, RIGHT_HAND_LIFT));
        add(new Animation(22, RIGHT_HAND_CLICK));
        add(new Animation(25, RIGHT_HAND_LIFT));
        add(new Animation(27, RIGHT_HAND_CLICK));
        add(new Animation(30, RIGHT_HAND_LIFT));
        add(new Animation(32, RIGHT_HAND_CLICK));
        add(new Animation(35, RIGHT_HAND_LIFT));
        add(new Animation(40, new Perspective(new float[]{-52F, 0F, -26F}, new float[]{-0.275F, -0.425F, 0.3F}, new float[]{0.3F, 1F, 0.65F})));
        add(new Animation(45, RIGHT_HAND_HIDE));
        add(new Animation(64, RIGHT_HAND_HIDE));
    }};


    /**
     * setResultCount(3) means one craft of these ingredients yields three items.
     */
    private static final Recipe RECIPE = new Recipe().addItem(Items.f_41996_, 5).addItem(Items.f_42749_, 10).addItem(Items.f_42451_, 5).setResultCount(3);

    @Override
    public Recipe getRecipe()
    {
        return RECIPE;
    }
}
