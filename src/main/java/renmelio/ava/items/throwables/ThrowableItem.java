/*
 * Abstract base for a throwable weapon item that keeps a boolean "hold" entry in its stack's
 * CompoundTag and turns a throw into a ProjectileEntity built by the subclass's getEntity. The
 * constructor puts the item in the MAIN tab and adds it to its classification's list. hold sets
 * the flag to true and plays the pull sound at the player. toss builds the projectile, hands it to
 * the world and sets the flag back to false, and the slot callback also clears the flag whenever
 * the stack is not selected. Every flag write goes through initTags, so it always lands in a tag
 * attached to the stack.
 */
package renmelio.ava.items.throwables;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.AVA;
import renmelio.ava.entities.ProjectileEntity;
import renmelio.ava.items.miscs.IClassification;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;

public abstract class ThrowableItem extends Item implements IHasRecipe, IClassification
{
    /**
     * Base strength; toss scales it before passing it to getEntity.
     */
    protected final float power;
    protected final int range;
    protected final float radius;
    protected final SoundEvent sound;
    protected final EntityType<? extends ProjectileEntity> type;
    protected final Recipe recipe;
    private final AVAWeaponUtil.Classification classification;

    public ThrowableItem(Properties properties, float power, int range, float radius, EntityType<? extends ProjectileEntity> type, SoundEvent sound, Recipe recipe, AVAWeaponUtil.Classification classification)
    {
        super(properties.m_41491_(AVAItemGroups.MAIN));
        this.power = power;
        this.range = range;
        this.radius = radius;
        this.type = type;
        this.sound = sound;
        this.recipe = recipe;
        this.classification = classification;
        // Adding to the list is a side effect of construction, so each instance built is added
        // once per construction.
        classification.addToList(this);
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        // Called for its side effect: the stack has a tag before the flag is written.
        CompoundTag compound = initTags(stack);
        if (!isSelected) compound.m_128379_("hold", false);
    }

    /**
     * Either returns the tag the stack already reports having, or stores a new empty CompoundTag
     * on the stack and returns that same instance, so writes to the result change the stack.
     */
    public CompoundTag initTags(ItemStack stack)
    {
        CompoundTag compound;
        if (stack.m_41782_())
            compound = stack.m_41783_();
        else stack.m_41751_(compound = new CompoundTag());
        return compound;
    }

    public void toss(ServerLevel world, LivingEntity shooter, ItemStack stack, boolean toss)
    {
        toss(world, shooter, null, stack, toss);
    }

    public void toss(ServerLevel world, LivingEntity shooter, @Nullable LivingEntity target, ItemStack stack, boolean toss)
    {
        if (AVA.ENTITY_DISABLED)
            return;
        // A player who fails the classification check throws nothing and keeps the item;
        // non-player shooters skip the check.
        if (shooter instanceof Player && !classification.validate((Player) shooter, stack.m_41720_()))
            return;
        // A soft toss uses half of power and a full throw one and a half times it, so power 2.0
        // gives 1.0 or 3.0.
        ProjectileEntity grenade = getEntity(world, shooter, stack, (toss ? 0.5F : 1.5F) * power, toss);
        if (target != null)
            grenade.fromMob(target);
        world.m_7967_(grenade);
        initTags(stack).m_128379_("hold", false);
        // Only players reach m_41774_(1), and only when f_35937_ on the object from m_150110_ is
        // false; mob shooters leave the stack untouched.
        if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
        stack.m_41774_(1);
    }

    protected abstract ProjectileEntity getEntity(Level world, LivingEntity shooter, ItemStack stack, double power, boolean toss);

    public void hold(ServerLevel world, Player player, ItemStack stack)
    {
        initTags(stack).m_128379_("hold", true);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AVASounds.DEFAULT_PULL_GRENADE, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public Recipe getRecipe()
    {
        return this.recipe;
    }

    public int getRange()
    {
        return range;
    }

    public float getRadius()
    {
        return radius;
    }

    public SoundEvent getSound()
    {
        return sound;
    }

    @Override
    public AVAWeaponUtil.Classification getClassification()
    {
        return classification;
    }

    /**
     * Returns false for every block and player.
     */
    @Override
    public boolean m_6777_(BlockState state, Level worldIn, BlockPos pos, Player player)
    {
        return false;
    }
    
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
    {
        return true;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        // Compares only the items, so a tag change on the same item, such as the hold flag
        // flipping, does not replay the equip animation.
        return oldStack.m_41720_() != newStack.m_41720_();
    }
}
