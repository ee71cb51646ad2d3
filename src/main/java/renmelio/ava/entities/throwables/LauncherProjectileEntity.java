package renmelio.ava.entities.throwables;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.ProjectileEntity;
import renmelio.ava.entities.scanhits.RaytraceEntity;
import renmelio.ava.items.guns.AVALauncher;

/**
 * A launcher's grenade or rocket. It bursts where it first meets a block or a living body other
 * than the shooter, with its launcher's sound, hurting what is within RADIUS by the launcher's
 * damage as a grenade does. No block breaks.
 */
public class LauncherProjectileEntity extends ProjectileEntity
{
    /**
     * The M67's.
     */
    public static final float RADIUS = 6.0F;
    private AVALauncher launcher;

    public LauncherProjectileEntity(EntityType<? extends LauncherProjectileEntity> type, Level world)
    {
        super(type, world);
    }

    public LauncherProjectileEntity(Level world, LivingEntity shooter, double velocity, AVALauncher launcher)
    {
        super(AVAEntities.LAUNCHER_PROJECTILE, world, shooter, velocity);
        this.launcher = launcher;
    }

    @Override
    public void tick()
    {
        // The hit test runs before super.tick moves it, so a tick that meets something bursts at
        // the meeting point and does not move. This happens only on the server.
        if (!f_19853_.m_5776_() && hits())
        {
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), launcher.getExplodeSound(), SoundSource.PLAYERS, 3.0F, 1.0F);
            // Flash 0, so a launcher blast never blinds.
            HandGrenadeEntity.hurtAround(this, RADIUS, HandGrenadeEntity.explosion(this, shooter), launcher.getBulletDamage(ItemStack.f_41583_, true), 0);
            discard();
        }
        else
            super.tick();
    }

    /**
     * Walks this tick's step (with the fall ProjectileEntity adds) as a scan does; at the first
     * block or body met it moves there and says so.
     */
    private boolean hits()
    {
        // The scan's range is the whole length of this tick's step, fall included, so a fast
        // rocket cannot skip past a wall.
        Vec3 from = m_20182_(), step = getDeltaMovement().add(0.0D, -0.05D, 0.0D), look = step.normalize();
        // Only air lets it pass, unlike a bullet, which also passes see-through blocks.
        return RaytraceEntity.trace(f_19853_, shooter, from, look, step.length(), pos -> f_19853_.m_8055_(pos).m_60795_(), (body, distance) ->
        {
            Vec3 at = from.add(look.scale(distance));
            // Moving to the meeting point centres the burst there.
            setPos(at.f_82479_, at.f_82480_, at.f_82481_);
        });
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound)
    {
        super.readAdditionalSaveData(compound);
        launcher = (AVALauncher) ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("item")));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
        super.addAdditionalSaveData(compound);
        // The key must match readAdditionalSaveData.
        compound.m_128359_("item", launcher.getRegistryName().toString());
    }
}
