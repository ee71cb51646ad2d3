/*
 * Implements a planted C4 that counts ticks on the server only, plays beep sounds on a schedule,
 * then explodes through HandGrenadeEntity.hurtAround with the planter passed along. Only the tick
 * count is saved and loaded, so a reloaded C4 carries on its countdown from where it was.
 */
package renmelio.ava.entities.objects.c4;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.misc.AVASounds;

/**
 * A planted C4. It beeps once a second, four times a second over its last five seconds, and goes
 * off FUSE ticks after planting, hurting everything within RADIUS.
 */
public class C4Entity extends Entity
{
    /**
     * 800 ticks, which is 40 seconds at 20 ticks per second.
     */
    public static final int FUSE = 800;
    public static final float RADIUS = 10.0F;
    public static final float DAMAGE = 100.0F;
    /**
     * Null for a C4 built by the type-only constructor; passed to HandGrenadeEntity.explosion as
     * it is.
     */
    @Nullable
    private Player planter;
    private int ticks;

    public C4Entity(EntityType<? extends C4Entity> type, Level world)
    {
        super(type, world);
    }

    public C4Entity(Level world, Player planter)
    {
        this(AVAEntities.C4, world);
        this.planter = planter;
        setPos(planter.m_20185_(), planter.m_20186_(), planter.m_20189_());
    }

    @Override
    public void tick()
    {
        super.tick();
        if (f_19853_.m_5776_())
            return;
        // Counting happens only on the server; client copies keep ticks at 0.
        ticks++;
        // Beeps come every 20 ticks until 100 ticks remain, then every 5. Ticks 680 and 700 beep,
        // then 705, 710 and so on up to 795; tick 800 explodes instead.
        if (ticks >= FUSE)
        {
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), AVASounds.C4_EXPLODE, SoundSource.PLAYERS, 4.0F, 1.0F);
            // hurtAround gets RADIUS, the source built by HandGrenadeEntity.explosion from this C4
            // and its planter, and DAMAGE. The discard right after keeps the same C4 from going
            // off on a later tick.
            HandGrenadeEntity.hurtAround(this, RADIUS, HandGrenadeEntity.explosion(this, planter), DAMAGE, 0);
            discard();
        }
        else if (ticks % (FUSE - ticks <= 100 ? 5 : 20) == 0)
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), AVASounds.C4_BEEPS, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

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
        ticks = compound.m_128451_("ticks");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
        compound.m_128405_("ticks", ticks);
    }
}
