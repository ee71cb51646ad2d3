package renmelio.ava.entities.scanhits;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.items.miscs.MeleeWeapon;

/**
 * One melee swing: hurts the first living entity within range in front of the player, as long as
 * the player still holds the weapon that swung.
 */
public class MeleeAttackRaytraceEntity extends RaytraceEntity
{
    private float damage;
    private MeleeWeapon weapon;

    public MeleeAttackRaytraceEntity(EntityType<? extends MeleeAttackRaytraceEntity> type, Level world)
    {
        super(type, world);
    }

    public MeleeAttackRaytraceEntity(Level world, Player player, float range, float damage, MeleeWeapon weapon)
    {
        super(AVAEntities.MELEE_ATTACK_RAYTRACE, world, player, range);
        this.damage = damage;
        this.weapon = weapon;
    }

    @Override
    protected void onHit(@Nullable LivingEntity target, double distance)
    {
        // The held item is checked when the hit lands, not at the swing, so switching away in
        // between cancels the damage. The cast holds: only the Player constructor sets a shooter,
        // and no scan runs without one.
        if (target != null && shooter.m_21205_().m_41720_() == weapon)
            target.m_6469_(DamageSource.playerAttack((Player) shooter), damage);
    }
}
