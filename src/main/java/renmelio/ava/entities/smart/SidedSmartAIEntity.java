package renmelio.ava.entities.smart;

import com.mojang.math.Vector3f;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.blocks.IDifficultyScaledHostile;
import renmelio.ava.entities.IAVARangedAttackMob;
import renmelio.ava.entities.IHandleExtraGunModelTransformation;
import renmelio.ava.entities.livings.AVAHostileEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.throwables.ThrowableItem;

/**
 * A hostile that takes a side: guards on one, prisoners on the other. It shoots the gun it holds,
 * throws the grenade it holds, or else hits.
 */
public class SidedSmartAIEntity extends AVAHostileEntity implements IAVARangedAttackMob, IDifficultyScaledHostile, IHandleExtraGunModelTransformation
{
	private final boolean guard;
	private int throwCooldown;
	
	/**
	 * The weapon is the "ava" item of that name; a gun comes loaded and drawn.
	 */
	public SidedSmartAIEntity(EntityType<? extends SidedSmartAIEntity> type, Level world, boolean guard, @Nullable String weapon)
	{
		super(type, world);
		this.guard = guard;
		if (weapon != null)
		{
			// Only a gun is prepared. Any other item is held just as it is.
			ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", weapon)));
			if (stack.m_41720_() instanceof AVAItemGun gun)
			{
				gun.forceReload(stack);
				gun.initTags(stack).m_128405_("draw", gun.getDrawSpeed());
			}
			setItemSlot(EquipmentSlot.MAINHAND, stack);
		}
	}
	
	@Override
	protected void registerGoals()
	{
		// A lower number runs first: floating before the melee goal, and the melee goal before
		// strolling.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
		this.goalSelector.addGoal(7, new RandomStrollGoal(this, 0.8D));
		// Targets in order: whatever hurt it, then a player in sight, then a smart mob of the
		// other side.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// The other side's smart mobs are enemies too.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, SidedSmartAIEntity.class, 10, true, false, other -> !isAlliedTo(other)));
	}
	
	/**
	 * A target in sight and in range is shot at whenever the gun can fire, or gets a grenade every
	 * 100 ticks: a short toss when near, a full throw when far.
	 */
	@Override
	protected void customServerAiStep()
	{
		super.customServerAiStep();
		ItemStack stack = m_21205_();
		LivingEntity target = getTarget();
		boolean inSight = target != null && target.m_6084_() && hasLineOfSight(target);
		// The cooldown runs down whatever is held, so it is already 0 when a grenade comes back
		// after a gun.
		if (throwCooldown > 0)
			throwCooldown--;
		if (stack.m_41720_() instanceof AVAItemGun gun)
		{
			tickGun(gun, stack);
			// Range is checked every tick. fire is called every tick the target is in sight and
			// range, and the gun decides whether a shot goes off.
			if (inSight && distanceTo(target) <= gun.getRange(stack, true))
				gun.fire(f_19853_, this, target, stack);
		}
		else if (stack.m_41720_() instanceof ThrowableItem throwable && throwCooldown == 0 && inSight && distanceTo(target) <= throwable.getRange())
		{
			// A short toss goes to targets nearer than half the range. With range 20, a target at
			// 9 blocks gets the short toss and one at 15 the full throw.
			throwable.toss((ServerLevel) f_19853_, this, target, stack, distanceTo(target) < throwable.getRange() / 2.0F);
			// 100 ticks is 5 seconds, set only after a throw.
			throwCooldown = 100;
		}
	}
	
	/**
	 * A gun counts its cooldown, fire animation and reload only in a player's inventory, so the mob
	 * counts them here.
	 */
	private void tickGun(AVAItemGun gun, ItemStack stack)
	{
		CompoundTag compound = gun.initTags(stack);
		// ticks counts down and stops at 0.
		if (compound.m_128451_("ticks") > 0)
			compound.m_128405_("ticks", compound.m_128451_("ticks") - 1);
		// fire counts up from 1 and drops to 0 on reaching the fire animation length. With a
		// length of 5 it runs 1, 2, 3, 4, 0.
		if (compound.m_128451_("fire") > 0)
			compound.m_128405_("fire", compound.m_128451_("fire") + 1 >= gun.getFireAnimation(stack) ? 0 : compound.m_128451_("fire") + 1);
		if (compound.m_128451_("reload") > 0)
		{
			// reload counts up while above 0, and gun.reload is called each tick it is at or past
			// the reload time.
			compound.m_128405_("reload", compound.m_128451_("reload") + 1);
			if (compound.m_128451_("reload") >= gun.getReloadTime(stack))
				gun.reload(compound, this, stack);
		}
	}
	
	/**
	 * Turns the same-side smart mobs within 16 blocks on the attacker, the attacker itself left out.
	 */
	public void warnNearbyAllies(LivingEntity attacker)
	{
		// The area is a box grown 16 blocks each way, so allies on a diagonal farther than 16
		// blocks off are reached too.
		for (SidedSmartAIEntity ally : f_19853_.m_45976_(SidedSmartAIEntity.class, m_142469_().m_82400_(16.0D)))
		{
			// With scoreboard teams the attacker can count as an ally, so it is left out here.
			if (ally != this && ally != attacker && ally.isAlliedTo(this))
				ally.m_6710_(attacker);
		}
	}
	
	/**
	 * Smart mobs of one side are allies. Where either has a scoreboard team, the teams decide, so a
	 * mob joined to a player's team is on that player's side.
	 */
	@Override
	public boolean isAlliedTo(Entity other)
	{
		// Once either side has a team, the guard flag plays no part.
		if (getTeam() != null || other.getTeam() != null)
			return super.isAlliedTo(other);
		return other instanceof SidedSmartAIEntity smart && smart.guard == guard;
	}
	
	@Override
	public float getSpread(float spread)
	{
		return spread;
	}
	
	/**
	 * Harder levels shoot straighter: peaceful ×2, easy ×1.5, normal ×1, hard ×0.5.
	 */
	@Override
	public float getSpreadScale(Difficulty difficulty)
	{
		return 2.0F - difficulty.getId() * 0.5F;
	}
	
	/**
	 * No change of its own: the gun keeps the third-person pose players use.
	 */
	@Override
	public void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale)
	{
	}
}
