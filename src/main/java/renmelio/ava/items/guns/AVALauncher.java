package renmelio.ava.items.guns;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.throwables.LauncherProjectileEntity;
import renmelio.ava.items.miscs.Recipe;

/**
 * A grenade or rocket launcher, loaded round by round: each shot launches a projectile along the
 * shooter's view that bursts where it hits, hurting around by the gun's damage.
 */
public class AVALauncher extends AVABulletFilledGun
{
    /**
     * Blocks a tick.
     */
    private static final double VELOCITY = 2.0D;
    /**
     * Null when the round makes no sound in flight, as for the GM94; then no travel sound is
     * played.
     */
    @Nullable
    private final SoundEvent travelSound;
    private final SoundEvent explodeSound;

    public AVALauncher(AVAItemGun.Properties gunProperties, Recipe recipe, @Nullable SoundEvent travelSound, SoundEvent explodeSound)
    {
        super(gunProperties, recipe);
        this.travelSound = travelSound;
        this.explodeSound = explodeSound;
    }

    @Override
    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, @Nullable LivingEntity target, float spread)
    {
        // One projectile per shot, at VELOCITY. The spread plays no part here.
        LauncherProjectileEntity projectile = new LauncherProjectileEntity(world, shooter, VELOCITY, this);
        if (target != null)
        {
            projectile.fromMob(target);
        }
        // The projectile is added to the world before its travel sound, so the sound can play from
        // the projectile and follow it.
        world.m_7967_(projectile);
        if (this.travelSound != null)
        {
            world.m_6269_(null, projectile, this.travelSound, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    public SoundEvent getExplodeSound()
    {
        return this.explodeSound;
    }
}
