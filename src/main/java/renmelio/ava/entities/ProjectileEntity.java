package renmelio.ava.entities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

import renmelio.ava.misc.AVASounds;

/**
 * A thrown object: it leaves the thrower's eyes along the look direction, falls, bounces off
 * blocks with GRENADE_HIT and lands once it lies still on the ground.
 */
public abstract class ProjectileEntity extends Entity
{
    /**
     * Set only by the thrower constructor and never written to save data.
     */
    @Nullable
    protected LivingEntity shooter;
    /**
     * Once true, move no longer runs and the entity stays where it lies. It is saved under
     * "landed".
     */
    protected boolean landed;

    public ProjectileEntity(EntityType<? extends ProjectileEntity> type, Level world)
    {
        super(type, world);
    }

    public ProjectileEntity(EntityType<? extends ProjectileEntity> type, Level world, LivingEntity shooter, double velocity)
    {
        this(type, world);
        this.shooter = shooter;
        Vec3 eyes = shooter.getEyePosition();
        // Starts 0.1 below the eyes, moving along the look at velocity blocks per tick.
        setPos(eyes.f_82479_, eyes.f_82480_ - 0.1D, eyes.f_82481_);
        setDeltaMovement(shooter.getLookAngle().scale(velocity));
    }

    /**
     * Aims at the target's eyes at the same speed, lifted by a twentieth of the distance to make up
     * for the fall on the way.
     */
    public void fromMob(LivingEntity target)
    {
        Vec3 to = target.getEyePosition().subtract(m_20182_());
        // A target 20 blocks away at speed 1.0 gives the unit direction times 1.0, plus 1.0
        // upward. With zero motion, only the lift remains.
        setDeltaMovement(to.normalize().scale(getDeltaMovement().length()).add(0.0D, to.length() * 0.05D, 0.0D));
    }

    @Override
    public void tick()
    {
        super.tick();
        if (!landed)
            move();
    }

    // Each axis is tried on its own: a blocked axis bounces back at 30% speed; a step that would end
    // inside a block is not taken
    private void move()
    {
        Vec3 motion = getDeltaMovement();
        // Gravity of 0.05 per tick is applied before any axis is checked.
        double x = motion.f_82479_, y = motion.f_82480_ - 0.05D, z = motion.f_82481_;
        boolean hit = false, ground = false;
        if (blocked(x, 0, 0))
        {
            x *= -0.3D;
            hit = true;
        }
        // Only a downward hit counts as ground. A ceiling bounce does not.
        if (blocked(0, y, 0))
        {
            ground = y < 0;
            y *= -0.3D;
            hit = true;
        }
        // Rolling on the ground slows it down quickly.
        if (ground)
        {
            x *= 0.7D;
            z *= 0.7D;
        }
        if (blocked(0, 0, z))
        {
            z *= -0.3D;
            hit = true;
        }
        // The whole step is skipped if it would end inside a block. The bounced motion is still
        // kept for the next tick.
        if (!blocked(x, y, z))
            setPos(m_20185_() + x, m_20186_() + y, m_20189_() + z);
        // Drag of 0.98 every tick. A horizontal speed of 1.0 becomes 0.98, or 0.686 on the ground
        // after the 0.7 roll.
        setDeltaMovement(new Vec3(x, y, z).scale(0.98D));
        // Only a real bounce is heard, not the resting grenade touching the ground each tick.
        if (hit && !f_19853_.m_5776_() && motion.lengthSqr() > 0.01D)
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), AVASounds.GRENADE_HIT, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Resting on the ground with almost no speed left counts as landed; it stays put from here.
        if (ground && x * x + y * y + z * z < 0.0025D)
        {
            landed = true;
            setDeltaMovement(Vec3.ZERO);
        }
    }

    private boolean blocked(double x, double y, double z)
    {
        // Tests whole block cells at the offset position, not collision shapes.
        return !f_19853_.m_8055_(new BlockPos(m_20185_() + x, m_20186_() + y, m_20189_() + z)).m_60795_();
    }

    public boolean isLanded()
    {
        return landed;
    }

    @Override
    public Packet<?> m_5654_()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void defineSynchedData()
    {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound)
    {
        landed = compound.m_128471_("landed");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
        compound.m_128379_("landed", landed);
    }
}
