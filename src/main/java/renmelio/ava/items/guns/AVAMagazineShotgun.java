package renmelio.ava.items.guns;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.miscs.Recipe;

/**
 * A shotgun reloaded all at once, like a magazine, rather than shell by shell.
 */
public class AVAMagazineShotgun extends AVAShotgun
{
    public AVAMagazineShotgun(AVAItemGun.Properties gunProperties, Recipe recipe, int pellets)
    {
        super(gunProperties, recipe, pellets);
    }

    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack)
    {
        // Loads up to getMaxAmmo in one step and clears the "reload" counter. Unlike AVAShotgun,
        // no next reload is started.
        this.load(compound, shooter, stack, this.getMaxAmmo(stack));
        compound.m_128405_("reload", 0);
    }
}
