// Stand-in of the host (Minecraft 1.17.1 / Forge): anything that lives in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity>
{
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	// level
	public Level f_19853_;
	// tickCount
	public int f_19797_;
	// xo, zo: the position at the start of the tick
	public double f_19790_;
	public double f_19792_;
	// walkDist and walkDistO (last tick's)
	public float f_19787_;
	public float f_19867_;
	public float fallDistance;
	// Ticks left in which hurt counts only the part above the last hit.
	public int invulnerableTime;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	protected boolean onGround;
	private boolean shiftKeyDown;
	private boolean sprinting;
	@Nullable
	private RemovalReason removalReason;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level)
	{
		super(Entity.class);
		this.type = type;
		this.f_19853_ = level;
		this.defineSynchedData();
		this.gatherCapabilities();
	}

	protected abstract void defineSynchedData();

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	// getAddEntityPacket: what the client builds its copy of the entity from
	public abstract Packet<?> m_5654_();

	// Called by the level once per tick.
	public void tick()
	{
		this.f_19790_ = m_20185_();
		this.f_19792_ = m_20189_();
		this.f_19867_ = this.f_19787_;
		this.f_19797_++;
		if (this.invulnerableTime > 0)
			this.invulnerableTime--;
	}

	// Moves by the given offset; no collisions here.
	public void move(Vec3 offset)
	{
		setPos(m_20185_() + offset.f_82479_, m_20186_() + offset.f_82480_, m_20189_() + offset.f_82481_);
		this.f_19787_ += (float) Math.sqrt(offset.f_82479_ * offset.f_82479_ + offset.f_82481_ * offset.f_82481_) * 0.6F;
	}

	// Tells each block the box is in (Block.m_7892_ entityInside).
	protected void checkInsideBlocks()
	{
		AABB box = m_142469_();
		for (int x = (int) Math.floor(box.minX + 1.0E-3D); x <= Math.floor(box.maxX - 1.0E-3D); x++)
			for (int y = (int) Math.floor(box.minY + 1.0E-3D); y <= Math.floor(box.maxY - 1.0E-3D); y++)
				for (int z = (int) Math.floor(box.minZ + 1.0E-3D); z <= Math.floor(box.maxZ - 1.0E-3D); z++)
				{
					BlockPos pos = new BlockPos(x, y, z);
					this.f_19853_.m_8055_(pos).entityInside(this.f_19853_, pos, this);
				}
	}

	// The host gives a client's copy of an entity the server entity's id.
	public void setId(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return this.id;
	}

	public void setUUID(UUID uuid)
	{
		this.uuid = uuid;
	}

	// getId
	public int m_142049_()
	{
		return getId();
	}

	// getUUID
	public UUID m_142081_()
	{
		return this.uuid;
	}

	// getType
	public EntityType<?> m_6095_()
	{
		return this.type;
	}

	// getCommandSenderWorld
	public Level m_20193_()
	{
		return this.f_19853_;
	}

	public void setPos(double x, double y, double z)
	{
		this.position = new Vec3(x, y, z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot)
	{
		setPos(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
	}

	public Vec3 position()
	{
		return this.position;
	}

	// position
	public Vec3 m_20182_()
	{
		return position();
	}

	// getX
	public double m_20185_()
	{
		return this.position.f_82479_;
	}

	// getY
	public double m_20186_()
	{
		return this.position.f_82480_;
	}

	// getZ
	public double m_20189_()
	{
		return this.position.f_82481_;
	}

	public Vec3 getDeltaMovement()
	{
		return this.deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion)
	{
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z)
	{
		setDeltaMovement(new Vec3(x, y, z));
	}

	// The direction the entity looks in, from its pitch and yaw.
	public Vec3 getLookAngle()
	{
		double pitch = Math.toRadians(this.xRot), yaw = Math.toRadians(-this.yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public float getEyeHeight()
	{
		// Height times 0.85 for every entity, so a player gets 1.53; the host's players override
		// this with 1.62.
		return m_20206_() * 0.85F;
	}

	public Vec3 getEyePosition()
	{
		return this.position.add(0.0D, getEyeHeight(), 0.0D);
	}

	public float distanceTo(Entity other)
	{
		return (float) this.position.m_82554_(other.position);
	}

	// getYRot
	public float m_146908_()
	{
		return this.yRot;
	}

	// getXRot
	public float m_146909_()
	{
		return this.xRot;
	}

	// setYRot
	public void m_146922_(float yRot)
	{
		this.yRot = yRot;
	}

	// setXRot
	public void m_146926_(float xRot)
	{
		this.xRot = xRot;
	}

	// turn: mouse movement, 0.15 degrees per unit; the pitch stays within -90..90
	public void m_19884_(double yaw, double pitch)
	{
		m_146926_(Math.max(-90.0F, Math.min(90.0F, this.xRot + (float) pitch * 0.15F)));
		m_146922_(this.yRot + (float) yaw * 0.15F);
	}

	// getBbWidth
	public float m_20205_()
	{
		return this.type.getWidth();
	}

	// getBbHeight
	public float m_20206_()
	{
		return this.type.getHeight();
	}

	// getBoundingBox: the type's size standing at the position
	public AABB m_142469_()
	{
		double w = m_20205_() / 2.0D;
		return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
	}

	// isOnGround
	public boolean m_20096_()
	{
		return this.onGround;
	}

	// isShiftKeyDown
	public boolean m_6144_()
	{
		return this.shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down)
	{
		this.shiftKeyDown = down;
	}

	// isSprinting
	public boolean m_20142_()
	{
		return this.sprinting;
	}

	// setSprinting
	public void m_6858_(boolean sprinting)
	{
		this.sprinting = sprinting;
	}

	// isSwimming
	public boolean m_6069_()
	{
		// Always false here; the host reports the entity's swimming flag.
		return false;
	}

	// isSpectator
	public boolean m_5833_()
	{
		return false;
	}

	// hurt: plain entities take no damage
	public boolean m_6469_(DamageSource source, float amount)
	{
		return false;
	}

	// isAlive
	public boolean m_6084_()
	{
		return !isRemoved();
	}

	public boolean isRemoved()
	{
		return this.removalReason != null;
	}

	public void remove(RemovalReason reason)
	{
		this.removalReason = reason;
	}

	public void discard()
	{
		remove(RemovalReason.DISCARDED);
	}

	// Players go by their name, other entities by their UUID.
	public String getScoreboardName()
	{
		return this.uuid.toString();
	}

	@Nullable
	public Team getTeam()
	{
		return this.f_19853_.getScoreboard().getPlayersTeam(getScoreboardName());
	}

	public boolean isAlliedTo(Entity other)
	{
		return getTeam() != null && getTeam().isAlliedTo(other.getTeam());
	}

	// getDisplayName: the type's translated name
	public Component m_5446_()
	{
		return new TranslatableComponent(this.type.getDescriptionId());
	}

	// sendMessage: plain entities ignore messages
	public void m_6352_(Component message, UUID sender)
	{
	}

	// Forge: data kept with the entity for mods
	public CompoundTag getPersistentData()
	{
		if (this.persistentData == null)
			this.persistentData = new CompoundTag();
		return this.persistentData;
	}

	public enum RemovalReason
	{
		KILLED, DISCARDED
	}
}
