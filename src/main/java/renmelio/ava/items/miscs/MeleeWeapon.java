/*
 * Implements a two-sided melee item whose left and right swings run as the counters "meleeL" and
 * "meleeR" in the stack's tag. preMelee starts a side at 1 only when neither side is running. Each
 * inventory tick while a live Player holds it selected advances both counters, spawns a
 * MeleeAttackRaytraceEntity at a side's midpoint and resets that side at its speed; deselecting
 * clears both. Constructor values are scaled into stored units, and the main-hand modifier adds a
 * movement-speed bonus read from server config.
 */
package renmelio.ava.items.miscs;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import renmelio.ava.entities.scanhits.MeleeAttackRaytraceEntity;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVAWeaponUtil.Classification;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.renderers.AVAModel;

public class MeleeWeapon extends Item implements IHasRecipe, IClassification, ICustomModel
{
    protected static final UUID MOVEMENT_SPEED_MODIFIER = UUID.fromString("d1248141-2e53-432d-8a84-1b31d279163e");
    private final Recipe recipe;
    /**
     * Stored as a fifth of the constructor value: 10 becomes 2.0.
     */
    private final float damageL, damageR;
    /**
     * The count at which a swing ends, the given value times 20 and rounded: 0.5 gives 10.
     */
    private final int speedL, speedR;
    /**
     * Stored as 1.7 times the given value, so 2 becomes 3.4; passed to MeleeAttackRaytraceEntity.
     */
    private final float rangeL, rangeR;
    @OnlyIn(Dist.CLIENT)
    private AVAModel.ModelGetter model;
    private final float movementSpeed;

    public MeleeWeapon(Recipe recipe, float damageL, float damageR, float speedL, float speedR, float rangeL, float rangeR, float movementSpeedBonus)
    {
        super(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(1));
        this.recipe = recipe;
        this.damageL = damageL / 5F;
        this.damageR = damageR / 5F;
        this.speedL = Math.round(speedL * 20F);
        this.speedR = Math.round(speedR * 20F);
        this.rangeL = rangeL * 1.7F;
        this.rangeR = rangeR * 1.7F;
        Classification.MELEE_WEAPON.addToList(this);
        this.movementSpeed = movementSpeedBonus;
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        // Runs only for a living Player holder and only when entityIn.f_19853_.m_5776_() is false.
        if (entityIn instanceof Player && entityIn.m_6084_() && !entityIn.f_19853_.m_5776_())
        {
            CompoundTag compound = stack.m_41784_();
            if (isSelected)
                meleeTick(compound, (Player) entityIn);
            else
            {
                compound.m_128405_("meleeL", 0);
                compound.m_128405_("meleeR", 0);
            }
        }
    }

    private void meleeTick(CompoundTag compound, Player player)
    {
        // Both sides advance on each call; started through preMelee, at most one of them is above
        // zero.
        meleeTick(compound, "L", player);
        meleeTick(compound, "R", player);
    }

    // Counts a running swing up; the hit lands halfway through, the counter resets at the end
    private void meleeTick(CompoundTag compound, String side, Player player)
    {
        String key = "melee" + side;
        boolean left = side.equals("L");
        // A counter at 0 is idle and left alone; only preMelee starts it.
        if (compound.m_128451_(key) > 0)
        {
            compound.m_128405_(key, compound.m_128451_(key) + 1);
            // With a speed of 10 the counter goes 2, 3 and so on; at 6 (10 / 2 + 1) the attack is
            // spawned and at 10 it returns to 0, giving one attack per swing.
            if (compound.m_128451_(key) >= (left ? speedL : speedR))
                compound.m_128405_(key, 0);
            else if (compound.m_128451_(key) == (left ? speedL : speedR) / 2 + 1)
                meleeAttack(player, left);
        }
    }

    public void meleeAttack(Player player, boolean left)
    {
        Level world = player.f_19853_;
        // The hit is spawned as an entity carrying the chosen side's scaled range and damage, plus
        // this item.
        world.m_7967_(new MeleeAttackRaytraceEntity(world, player, left ? rangeL : rangeR, left ? damageL : damageR, this));
    }

    public void preMelee(ItemStack stack, boolean left)
    {
        // Ignored while either side is mid-swing, so no swing can start or restart until both
        // counters are 0.
        if (canMelee(stack))
            stack.m_41784_().m_128405_("melee" + (left ? "L" : "R"), 1);
    }

    public boolean canMelee(ItemStack stack)
    {
        return stack.m_41784_().m_128451_("meleeL") <= 0 && stack.m_41784_().m_128451_("meleeR") <= 0;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> modifiers = ImmutableMultimap.builder();
        if (slot == EquipmentSlot.MAINHAND)
            modifiers.put(Attributes.f_22279_, new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Movement Speed Modifier", AVAServerConfig.FIELD_KNIFE_MOVEMENT_SPEED_BONUS.get(), AttributeModifier.Operation.ADDITION));
        return slot == EquipmentSlot.MAINHAND ? modifiers.build() : super.getAttributeModifiers(slot, stack);
    }

    @Override
    public Classification getClassification()
    {
        return Classification.MELEE_WEAPON;
    }

    @Override
    public Recipe getRecipe()
    {
        return recipe;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public BakedModel getCustomModel(BakedModel originalBakedModel)
    {
        // Null until setCustomModel has supplied a getter; after that each call returns a new
        // AVAModel wrapping the given model.
        return model == null ? null : new AVAModel(originalBakedModel, model);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void setCustomModel(AVAModel.ModelGetter getter)
    {
        this.model = getter;
    }

    @Override
    public boolean m_6777_(BlockState state, Level worldIn, BlockPos pos, Player player)
    {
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
        // Only a change of item replays the re-equip animation, so the tag writes made each tick
        // don't trigger it.
        return oldStack.m_41720_() != newStack.m_41720_();
    }
}
