package renmelio.ava.entities.scanhits;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.blocks.explosive_barrel.ExplosiveBarrel;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.IWorldData;
import renmelio.ava.util.AVACommonUtil;

/**
 * A gun's hit-scan shot: from the shooter's eyes along its view, or at the target a mob aims at,
 * turned by up to `spread` degrees each way. It hurts the first living entity within range by the
 * gun's damage and passes see-through blocks. Glass in its way breaks while the world data allows
 * it and stops the shot otherwise. A same-side target takes nothing while friendly fire is off and
 * half while it is reduced.
 */
public class BulletEntity extends RaytraceEntity
{
    private float damage;
    private float spread;

    public BulletEntity(EntityType<? extends BulletEntity> type, Level world)
    {
        super(type, world);
    }

    public BulletEntity(Level world, LivingEntity shooter, AVAItemGun weapon, int range, float damage, float spread)
    {
        super(AVAEntities.BULLET, world, shooter, range);
        this.damage = damage;
        this.spread = spread;
    }

    /**
     * A mob's shot goes at the middle of its target, where it stands now, rather than along its
     * view.
     */
    public void fromMob(LivingEntity target)
    {
        // The aim runs from the bullet, at the shooter's eyes, to the target's feet raised by half
        // its height. It is normalized so trace's steps stay a tenth of a block. Calling this
        // after construction replaces the view taken there.
        this.aim = target.m_20182_().add(0.0D, target.m_20206_() / 2.0D, 0.0D).subtract(m_20182_()).normalize();
    }

    @Override
    protected Vec3 look()
    {
        Vec3 aim = super.look();
        // Yaw and pitch as the game counts them, each turned by a random amount within the spread.
        double yaw = Math.atan2(-aim.f_82479_, aim.f_82481_) + Math.toRadians((this.shooter.m_21187_().nextFloat() * 2.0F - 1.0F) * this.spread);
        // nextFloat() * 2 - 1 lies in [-1, 1), so a spread of 3 turns each angle by up to 3
        // degrees either way. Yaw and pitch are drawn apart, so the scatter fills a square in
        // angle, not a circle.
        double pitch = -Math.asin(aim.f_82480_) + Math.toRadians((this.shooter.m_21187_().nextFloat() * 2.0F - 1.0F) * this.spread);
        // The result has unit length, as trace needs. Aim (0, 0, 1) with no spread gives yaw 0 and
        // pitch 0 and comes back as (0, 0, 1).
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    @Override
    protected boolean passable(BlockPos pos)
    {
        // A shot barrel goes off and stops the bullet.
        if (this.f_19853_.m_8055_(pos).m_60734_() instanceof ExplosiveBarrel)
        {
            ExplosiveBarrel.explode(this.f_19853_, pos);
            return false;
        }
        // Glass is decided here, before the see-through rule, so only the destroyable setting
        // governs it.
        if (this.f_19853_.m_8055_(pos).m_60767_() == Material.GLASS)
        {
            if (!AVACommonUtil.cap(this.f_19853_).isGlassDestroyable())
                return false;
            // The glass breaks with no drop, and the shot carries on through its space.
            this.f_19853_.destroyBlock(pos, false);
            return true;
        }
        return AVAConstants.isSeeThroughBlock(this.f_19853_, pos);
    }

    @Override
    protected void onHit(@Nullable LivingEntity target, double distance)
    {
        // A block hit does nothing more.
        if (target == null)
            return;
        float damage = this.damage;
        // A skipped same-side target still ends the shot, since trace stops at the first body it
        // meets.
        if (AVAWeaponUtil.isSameSide(this.shooter, target))
        {
            IWorldData data = AVACommonUtil.cap(this.f_19853_);
            if (!data.isFriendlyFireAllowed())
                return;
            // Halved, so 8 damage lands as 4.
            if (data.isFriendlyFireReduced())
                damage /= 2.0F;
        }
        // Every bullet counts, however close after the last hit it lands.
        target.invulnerableTime = 0;
        target.m_6469_(new IndirectEntityDamageSource("ava.bullet", this, this.shooter), damage);
    }
}
