/*
 * Implements the first-aid kit: give refuses a player at full health, so the kit stays on the
 * ground, and otherwise heals by HEAL.
 */
package renmelio.ava.entities.objects.kits;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.AVAEntities;

/**
 * Heals a hurt player by HEAL.
 */
public class FirstAidKitEntity extends KitEntity
{
    public static final float HEAL = 10.0F;

    public FirstAidKitEntity(EntityType<? extends FirstAidKitEntity> type, Level world)
    {
        super(type, world);
    }

    public FirstAidKitEntity(Level world, double x, double y, double z)
    {
        super(AVAEntities.FIRST_AID_KIT, world, x, y, z);
    }

    @Override
    protected boolean give(Player player)
    {
        if (player.getHealth() >= player.getMaxHealth())
            return false;
        // A player at 15 of 20 health gains only 5, since health does not go past the maximum, yet
        // the kit is still used up.
        player.heal(HEAL);
        return true;
    }
}
