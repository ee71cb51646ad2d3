// Stand-in of the host (Minecraft 1.17.1 / Forge): a living entity with goals, a target and its own equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class Mob extends LivingEntity
{
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	@Nullable
	private LivingEntity target;
	@Nullable
	private Vec3 wantedPosition;
	private double speedModifier;

	protected Mob(EntityType<? extends Mob> type, Level level)
	{
		super(type, level);
		if (level != null && !level.m_5776_())
			registerGoals();
	}

	protected void registerGoals()
	{
	}

	public static AttributeSupplier.Builder createMobAttributes()
	{
		return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
	}

	@Nullable
	public LivingEntity getTarget()
	{
		return this.target;
	}

	// setTarget; Forge tells the bus about the new target
	public void m_6710_(@Nullable LivingEntity target)
	{
		this.target = target;
		MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot)
	{
		return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack)
	{
		this.equipment.put(slot, stack);
	}

	// The goals run on the server side only, then the mob walks straight to where they want it.
	@Override
	public void aiStep()
	{
		super.aiStep();
		if (!this.f_19853_.m_5776_() && !isDeadOrDying())
		{
			this.targetSelector.tick();
			this.goalSelector.tick();
			customServerAiStep();
			walk();
		}
	}

	protected void customServerAiStep()
	{
	}

	// Sets where the mob walks to, at that multiple of its movement speed.
	public void setWantedPosition(double x, double y, double z, double speed)
	{
		this.wantedPosition = new Vec3(x, y, z);
		this.speedModifier = speed;
	}

	public boolean isWalking()
	{
		return this.wantedPosition != null;
	}

	public void stopWalking()
	{
		this.wantedPosition = null;
	}

	// No pathfinding: a straight step, facing the way, until there.
	private void walk()
	{
		if (this.wantedPosition == null)
			return;
		Vec3 way = this.wantedPosition.subtract(m_20182_());
		double step = getAttributeValue(Attributes.f_22279_) * this.speedModifier;
		m_146922_((float) Math.toDegrees(Math.atan2(-way.f_82479_, way.f_82481_)));
		if (way.length() <= step)
		{
			move(way);
			this.wantedPosition = null;
		}
		else
			move(way.normalize().scale(step));
	}

	// A melee hit with the mob's attack damage.
	public boolean doHurtTarget(Entity target)
	{
		// Only the attack damage here; the game also adds enchantment bonus, knockback and fire
		// aspect.
		return target.m_6469_(new EntityDamageSource("mob", this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}
}
