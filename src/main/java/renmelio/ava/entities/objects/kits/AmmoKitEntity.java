/*
 * Implements the ammo kit. give succeeds only when the main-hand item is an AVAItemGun, and then
 * adds one unit of that gun's magazine type to the player's inventory. A false result leaves the
 * kit in place for the next player or tick.
 */
package renmelio.ava.entities.objects.kits;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.Ammo;

/**
 * Gives a player holding a gun one lot of that gun's ammo: a magazine, or five loose rounds.
 */
public class AmmoKitEntity extends KitEntity
{
    public AmmoKitEntity(EntityType<? extends AmmoKitEntity> type, Level world)
    {
        super(type, world);
    }

    public AmmoKitEntity(Level world, double x, double y, double z)
    {
        super(AVAEntities.AMMO_KIT, world, x, y, z);
    }

    @Override
    protected boolean give(Player player)
    {
        // Only the main hand counts; a gun held in the off hand is ignored.
        ItemStack stack = player.m_21205_();
        if (!(stack.m_41720_() instanceof AVAItemGun gun))
            return false;
        ((Ammo) gun.getMagazineType(stack)).addToInventory(player, 1, false);
        return true;
    }
}
