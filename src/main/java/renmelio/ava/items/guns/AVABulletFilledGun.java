package renmelio.ava.items.guns;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.Recipe;

/**
 * A gun loaded with loose rounds: its magazine type is a stack of rounds, and a reload takes as
 * many of them as the gun has room for. Ammo kits serve it as they serve any gun.
 */
public class AVABulletFilledGun extends AVAItemGun
{
    public AVABulletFilledGun(AVAItemGun.Properties gunProperties, Recipe recipe)
    {
        super(gunProperties, recipe);
    }

    /**
     * A gun of this kind fed from magazines (an AVASingle such as the M24) reloads as any gun.
     */
    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack)
    {
        // This cast assumes the magazine type is always an Ammo item.
        if (((Ammo) this.getMagazineType(stack)).isMagazine())
        {
            super.reload(compound, shooter, stack);
            return;
        }
        // Asking for the full capacity fills the gun, because load caps the total. For example,
        // max 7 and 3 loaded gives min(7, 3 + 7) = 7.
        this.load(compound, shooter, stack, this.getMaxAmmo(stack));
        // The reload counter is cleared only after loading finishes.
        compound.m_128405_("reload", 0);
    }

    /**
     * Loads up to `rounds` more rounds, taken from the first round stacks or kits in inventory
     * order. Mobs and creative players load without spending any.
     */
    protected void load(CompoundTag compound, LivingEntity shooter, ItemStack stack, int rounds)
    {
        int have = compound.m_128451_("ammo");
        // For example, max 5, 2 loaded and rounds 1 gives a target of min(5, 3) = 3.
        int full = Math.min(this.getMaxAmmo(stack), have + rounds);
        // On a gun whose reload is interactable, loading stops once "interact" becomes non-zero.
        // The rounds already loaded are kept.
        while (have < full && (!this.isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
        {
            int taken = full - have;
            if (shooter instanceof Player player && !player.m_150110_().f_35937_)
            {
                // A return of -1 means no source is left. The loop ends and keeps what it has
                // loaded so far.
                int slot = this.getSlotForMagazine(player, stack);
                if (slot == -1)
                    break;
                ItemStack ammo = player.m_150109_().m_8020_(slot);
                if (!(ammo.m_41720_() instanceof AmmoKit kit))
                {
                    // A stack smaller than what is needed is used up, and the next pass looks for
                    // another slot.
                    taken = Math.min(taken, ammo.m_41613_());
                    ammo.m_41774_(taken);
                }
                else if (kit.refillRequired)
                {
                    // As in AVAItemGun.reload, a kit that refills gives only what it has left.
                    taken = Math.min(taken, ammo.m_41776_() - ammo.m_41773_());
                    ammo.m_41721_(ammo.m_41773_() + taken);
                }
            }
            // Mobs and creative players take the whole gap, so the loop ends after one pass.
            have += taken;
            compound.m_128405_("ammo", have);
            // The damage bar shows the missing rounds: with max 7 and 5 loaded, the damage is 2.
            stack.m_41721_(this.getMaxAmmo(stack) - have);
        }
    }
}
