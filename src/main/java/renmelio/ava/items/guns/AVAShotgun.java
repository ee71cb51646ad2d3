package renmelio.ava.items.guns;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.items.miscs.Recipe;

/**
 * A pump shotgun: each shot spends one shell and sends `pellets` bullets, each with its own
 * spread. It is loaded shell by shell.
 */
public class AVAShotgun extends AVABulletFilledGun
{
    private final int pellets;

    public AVAShotgun(AVAItemGun.Properties gunProperties, Recipe recipe, int pellets)
    {
        super(gunProperties, recipe);
        this.pellets = pellets;
    }

    @Override
    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, @Nullable LivingEntity target, float spread)
    {
        // Each pellet goes through the parent's summonBullet with the same spread, so each pellet
        // is a bullet of its own.
        for (int i = 0; i < this.pellets; i++)
            super.summonBullet(world, shooter, stack, target, spread);
    }

    /**
     * One shell per reload time; the next starts at once while there is room and a shell.
     */
    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack)
    {
        this.load(compound, shooter, stack, 1);
        // The counter is reset before preReload starts the next shell, so each shell takes a full
        // reload time.
        compound.m_128405_("reload", 0);
        this.preReload(shooter, stack);
    }
}
