package renmelio.ava.entities.scanhits;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

/**
 * A one-tick scan from the shooter's eyes along its view, both as they were when it was summoned
 * (before the shot's recoil turns the view): on its first server tick it walks the ray in tenths of
 * a block up to range, reports the first living entity or blocking block met, and is gone. A scan
 * loaded from a save has no shooter and just goes.
 */
public abstract class RaytraceEntity extends Entity
{
    @Nullable
    protected LivingEntity shooter;
    protected float range;
    protected Vec3 aim;

    public RaytraceEntity(EntityType<? extends RaytraceEntity> type, Level world)
    {
        super(type, world);
    }

    public RaytraceEntity(EntityType<? extends RaytraceEntity> type, Level world, LivingEntity shooter, float range)
    {
        this(type, world);
        this.shooter = shooter;
        this.range = range;
        Vec3 eyes = shooter.getEyePosition();
        setPos(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
        this.aim = shooter.getLookAngle();
    }

    @Override
    public void tick()
    {
        super.tick();
        // shooter is not saved, so a scan loaded from a save has none and skips the trace.
        if (!f_19853_.m_5776_() && shooter != null)
            trace(f_19853_, shooter, m_20182_(), look(), range, this::passable, this::onHit);
        // Discarded on both sides after its first tick, whether or not it scanned.
        discard();
    }

    /**
     * The direction scanned, the shooter's view when summoned unless a subclass turns it.
     */
    protected Vec3 look()
    {
        return aim;
    }

    /**
     * Walks the ray from `from` along look (a unit vector) in tenths of a block up to range: the
     * first living entity other than shooter, or block that passable refuses, goes to onHit with
     * its distance (the entity null for a block). False when nothing was met.
     */
    public static boolean trace(Level level, @Nullable Entity shooter, Vec3 from, Vec3 look, double range, Predicate<BlockPos> passable, BiConsumer<LivingEntity, Double> onHit)
    {
        Vec3 to = from.add(look.scale(range));
        // Only entities near the ray are tested.
        var candidates = level.m_45976_(LivingEntity.class, new AABB(from, to).m_82400_(1.0D));
        // The box covers the whole ray grown by one block each way, so bodies just off the line
        // stay candidates, and the point test below decides. Steps of 0.1 make about 2001 points
        // for range 200.
        for (double distance = 0; distance <= range; distance += 0.1D)
        {
            Vec3 at = from.add(look.scale(distance));
            for (LivingEntity target : candidates)
                if (target != shooter && target.m_6084_() && target.m_142469_().contains(at))
                {
                    onHit.accept(target, distance);
                    return true;
                }
            // At each point bodies are tested before the block, so a body standing inside a
            // refused block is still the one hit.
            if (!passable.test(new BlockPos(at.f_82479_, at.f_82480_, at.f_82481_)))
            {
                // The distance is measured from the start of the ray, as it is for a body.
                onHit.accept(null, distance);
                return true;
            }
        }
        return false;
    }

    protected boolean passable(BlockPos pos)
    {
        return f_19853_.m_8055_(pos).m_60795_();
    }

    /**
     * target is null when a block stopped the scan. Nothing is called when the scan met nothing.
     */
    protected abstract void onHit(@Nullable LivingEntity target, double distance);

    @Override
    public Packet<?> m_5654_()
    {
        // A modded entity type needs Forge's spawn packet to appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void defineSynchedData()
    {
    }

    /**
     * Nothing is read or written, so shooter, range and aim are lost across a save.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag compound)
    {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
    }
}
