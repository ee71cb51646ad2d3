// Stand-in of the host (Minecraft 1.17.1 / Forge): an explosion; it hurts the entities around it and breaks no blocks here.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Explosion
{
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius)
    {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    /** Entities within twice the radius take damage falling off with distance, as in the game (all fully exposed). */
    public void explode()
    {
        double reach = radius * 2.0D;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity entity : level.m_45976_(Entity.class, box))
        {
            double dx = entity.m_20185_() - x;
            double dy = entity.m_20186_() - y;
            double dz = entity.m_20189_() - z;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
            if (entity != source && distance <= 1.0D)
            {
                double impact = 1.0D - distance;
                // No knockback follows in this stub, unlike the game, which also pushes each hit
                // entity away from the centre.
                entity.m_6469_(new DamageSource("explosion").setExplosion(), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            }
        }
    }

    public enum BlockInteraction
    {
        NONE, BREAK, DESTROY
    }
}
