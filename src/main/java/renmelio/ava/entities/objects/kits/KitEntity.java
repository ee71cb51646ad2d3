/*
 * Provides the shared pickup loop for kit entities. On each server tick it fetches the players at
 * the kit's box and offers the kit to them in list order through the subclass's give. The first
 * success plays the pickup sound and discards the kit, so a kit is given at most once. A kit has
 * no saved or synced state of its own.
 */
package renmelio.ava.entities.objects.kits;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

import renmelio.ava.misc.AVASounds;

/**
 * A kit lying where a mob died. The first player touching it who can use it gets its content, and
 * the kit is gone.
 */
public abstract class KitEntity extends Entity
{
    public KitEntity(EntityType<? extends KitEntity> type, Level world)
    {
        super(type, world);
    }

    public KitEntity(EntityType<? extends KitEntity> type, Level world, double x, double y, double z)
    {
        this(type, world);
        setPos(x, y, z);
    }

    @Override
    public void tick()
    {
        super.tick();
        if (f_19853_.m_5776_())
            return;
        // A player who fails m_6084_, or for whom give returns false, is passed over and the next
        // one is tried.
        for (Player player : f_19853_.m_45976_(Player.class, m_142469_()))
            if (player.m_6084_() && give(player))
            {
                f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), AVASounds.COLLECTS_PICKABLE, SoundSource.PLAYERS, 1.0F, 1.0F);
                discard();
                // Returning right after discard keeps a second player from getting the same kit in
                // this tick.
                return;
            }
    }

    /**
     * Returns whether the player could use the kit.
     */
    protected abstract boolean give(Player player);

    @Override
    public Packet<?> m_5654_()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void defineSynchedData()
    {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound)
    {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
    }
}
