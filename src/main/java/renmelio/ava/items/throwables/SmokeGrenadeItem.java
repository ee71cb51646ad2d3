package renmelio.ava.items.throwables;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.ProjectileEntity;
import renmelio.ava.entities.throwables.SmokeGrenadeEntity;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAWeaponUtil;

/**
 * A grenade that lets out a cloud of the given colour once it lands. A toxic damage above 0 makes
 * the cloud hurt every living thing inside it once a second.
 */
public class SmokeGrenadeItem extends ThrowableItem
{
    /**
     * Red, green and blue, e.g. {160, 160, 160} for grey. The array is kept as passed, and getRGB
     * hands out the same array.
     */
    private final int[] rgb;
    /**
     * 0 for a harmless cloud.
     */
    private final float toxicDamage;

    public SmokeGrenadeItem(float power, int range, float radius, int[] rgb, float toxicDamage, EntityType<? extends ProjectileEntity> type, SoundEvent sound, Recipe recipe)
    {
        super(new Item.Properties(), power, range, radius, type, sound, recipe, AVAWeaponUtil.Classification.PROJECTILE);
        this.rgb = rgb;
        this.toxicDamage = toxicDamage;
    }

    public int[] getRGB()
    {
        return rgb;
    }

    public float getToxicDamage()
    {
        return toxicDamage;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ProjectileEntity getEntity(Level world, LivingEntity shooter, ItemStack stack, double power, boolean toss)
    {
        // The unchecked cast holds only if the given type is for a SmokeGrenadeEntity, as
        // AVAEntities.SMOKE_GRENADE is in Projectiles.
        return new SmokeGrenadeEntity((EntityType<? extends SmokeGrenadeEntity>) type, world, shooter, power, this);
    }
}
