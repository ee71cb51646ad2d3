// Stand-in of the host (Minecraft 1.17.1 / Forge): an entity with health, attributes and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity
{
	private final AttributeMap attributes;
	// The stacks whose attribute modifiers are applied, per slot.
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Random random = new Random();
	// yBodyRot
	public float f_20883_;
	private int deathTime;
	private boolean dead;
	private float health;
	private float lastHurt;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level)
	{
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = getMaxHealth();
	}

	@Override
	protected void defineSynchedData()
	{
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag)
	{
		if (tag.contains("Health"))
			setHealth(tag.getFloat("Health"));
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag)
	{
		tag.putFloat("Health", this.health);
	}

	public static AttributeSupplier.Builder createLivingAttributes()
	{
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.f_22285_);
	}

	public AttributeInstance getAttribute(Attribute attribute)
	{
		return this.attributes.getInstance(attribute);
	}

	public double getAttributeValue(Attribute attribute)
	{
		return getAttribute(attribute).getValue();
	}

	public float getHealth()
	{
		return this.health;
	}

	public void setHealth(float health)
	{
		this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
	}

	public void heal(float amount)
	{
		if (getHealth() > 0.0F)
			setHealth(getHealth() + amount);
	}

	public float getMaxHealth()
	{
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying()
	{
		return this.health <= 0.0F;
	}

	@Override
	public boolean m_6084_()
	{
		return super.m_6084_() && !isDeadOrDying();
	}

	protected boolean isInvulnerableTo(DamageSource source)
	{
		// Only removal blocks damage here; the host also checks the invulnerable flag against the
		// source.
		return isRemoved();
	}

	// hurt: death follows at no health.
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		if (isInvulnerableTo(source) || this.f_19853_.m_5776_() || isDeadOrDying())
			return false;
		// For 10 ticks after a hit only the part of a bigger hit above the last one counts.
		if (this.invulnerableTime > 10)
		{
			if (amount <= this.lastHurt)
				return false;
			actuallyHurt(source, amount - this.lastHurt);
		}
		else
		{
			this.invulnerableTime = 20;
			actuallyHurt(source, amount);
		}
		this.lastHurt = amount;
		if (source.m_7639_() instanceof LivingEntity attacker)
			setLastHurtByMob(attacker);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	// Armour takes its share, then Forge's LivingDamageEvent may change or cancel the amount.
	protected void actuallyHurt(DamageSource source, float amount)
	{
		// No LivingHurtEvent is posted before armour, unlike Forge, which posts one first.
		LivingDamageEvent event = new LivingDamageEvent(this, source, getDamageAfterArmorAbsorb(amount));
		if (!MinecraftForge.EVENT_BUS.post(event) && event.getAmount() != 0.0F)
			setHealth(getHealth() - event.getAmount());
	}

	// CombatRules.getDamageAfterAbsorb with the armour value (whole points) and toughness; the armour itself wears nothing here.
	private float getDamageAfterArmorAbsorb(float amount)
	{
		float armor = (float) Math.floor(getAttributeValue(Attributes.f_22284_));
		float toughness = (float) getAttributeValue(Attributes.f_22285_);
		return amount * (1.0F - Math.min(20.0F, Math.max(armor * 0.2F, armor - amount / (2.0F + toughness / 4.0F))) / 25.0F);
	}

	@Nullable
	public LivingEntity getLastHurtByMob()
	{
		return this.lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp()
	{
		return this.lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(@Nullable LivingEntity attacker)
	{
		this.lastHurtByMob = attacker;
		this.lastHurtByMobTimestamp = this.f_19797_;
	}

	// True when no solid block stands between the eyes of both, checked every tenth of a block.
	public boolean hasLineOfSight(Entity other)
	{
		Vec3 from = getEyePosition(), to = other.getEyePosition();
		double distance = from.m_82554_(to);
		// Any non-air block blocks sight here, even one without collision; the host clips against
		// collision shapes.
		for (double d = 0; d < distance; d += 0.1D)
		{
			Vec3 at = from.add(to.subtract(from).scale(d / distance));
			if (!this.f_19853_.m_8055_(new BlockPos(at.f_82479_, at.f_82480_, at.f_82481_)).m_60795_())
				return false;
		}
		return true;
	}

	public void die(DamageSource source)
	{
		if (this.dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		this.dead = true;
	}

	// getItemBySlot
	public abstract ItemStack m_6844_(EquipmentSlot slot);

	public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

	// getMainHandItem
	public ItemStack m_21205_()
	{
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	// getOffhandItem
	public ItemStack m_21206_()
	{
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand)
	{
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}

	// getMainArm
	public HumanoidArm m_5737_()
	{
		return HumanoidArm.RIGHT;
	}

	// getRandom
	public Random m_21187_()
	{
		return this.random;
	}

	// isFallFlying: no elytra flight here
	public boolean m_21255_()
	{
		return false;
	}

	// getAddEntityPacket: the stand-in builds no client copies of players and mobs (the client's own player is paired with its server player)
	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}

	// Forge's LivingUpdateEvent, then the entity's own step, equipment modifiers, and removal 20 ticks after death.
	@Override
	public void tick()
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
			return;
		super.tick();
		aiStep();
		updateEquipmentModifiers();
		if (isDeadOrDying() && ++this.deathTime >= 20 && !(this instanceof Player))
			remove(RemovalReason.KILLED);
	}

	// Plain physics in the host's order: the move, then gravity until standing on a block with collision, horizontal motion fading, no walls.
	public void aiStep()
	{
		Vec3 motion = getDeltaMovement();
		double y = m_20186_() + motion.f_82480_;
		if (motion.f_82480_ < 0.0D && solid(m_20185_() + motion.f_82479_, y, m_20189_() + motion.f_82481_))
		{
			y = Math.floor(y) + 1.0D;
			motion = new Vec3(motion.f_82479_, 0.0D, motion.f_82481_);
		}
		this.fallDistance -= (float) Math.min(0.0D, y - m_20186_());
		move(new Vec3(motion.f_82479_, y - m_20186_(), motion.f_82481_));
		this.onGround = solid(m_20185_(), m_20186_() - 1.0E-3D, m_20189_());
		if (this.onGround)
			this.fallDistance = 0.0F;
		// Horizontal motion keeps 0.91 per tick even on the ground, where the host also multiplies
		// by the block's friction (0.6 for most blocks, giving 0.546).
		setDeltaMovement(motion.f_82479_ * 0.91D, this.onGround ? motion.f_82480_ : (motion.f_82480_ - 0.08D) * 0.98D, motion.f_82481_ * 0.91D);
		checkInsideBlocks();
	}

	private boolean solid(double x, double y, double z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		BlockState state = this.f_19853_.m_8055_(pos);
		return !state.m_60795_() && !state.m_60734_().m_5939_(state, this.f_19853_, pos, CollisionContext.empty()).isEmpty();
	}

	// The modifiers of a stack that left a slot come off, those of the stack now there go on.
	private void updateEquipmentModifiers()
	{
		for (EquipmentSlot slot : EquipmentSlot.values())
		{
			ItemStack last = this.lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			ItemStack now = m_6844_(slot);
			if (last == now)
				continue;
			if (!last.m_41619_())
				this.attributes.removeAttributeModifiers(last.m_41720_().getAttributeModifiers(slot, last));
			if (!now.m_41619_())
				this.attributes.addTransientAttributeModifiers(now.m_41720_().getAttributeModifiers(slot, now));
			this.lastEquipment.put(slot, now);
		}
	}
}
