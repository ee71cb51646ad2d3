package renmelio.ava.items.throwables;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.ProjectileEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAWeaponUtil;

/**
 * A grenade that goes off a fixed time after the throw: it hurts within its radius and, with a
 * flash above 0, blinds for that many ticks.
 */
public class HandGrenadeItem extends ThrowableItem
{
    private final float damage;
    /**
     * Ticks of blindness; 0 for no flash, as for the M67 and MK3A2.
     */
    private final int flash;

    public HandGrenadeItem(float power, int range, float radius, float damage, int flash, EntityType<? extends ProjectileEntity> type, SoundEvent sound, Recipe recipe)
    {
        // Always classed as PROJECTILE, so the grenade lands in Projectiles' list.
        super(new Item.Properties(), power, range, radius, type, sound, recipe, AVAWeaponUtil.Classification.PROJECTILE);
        this.damage = damage;
        this.flash = flash;
    }

    /**
     * Modified damage is scaled like a gun's: 200 becomes 40.
     */
    public float getDamage(boolean modified)
    {
        return modified ? damage / 5.0F : damage;
    }

    public int getFlash()
    {
        return flash;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ProjectileEntity getEntity(Level world, LivingEntity shooter, ItemStack stack, double power, boolean toss)
    {
        // The unchecked cast holds only if the given type is for a HandGrenadeEntity, as
        // AVAEntities.HAND_GRENADE is in Projectiles.
        return new HandGrenadeEntity((EntityType<? extends HandGrenadeEntity>) type, world, shooter, power, this);
    }
}
