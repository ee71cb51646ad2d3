package renmelio.ava.entities.scanhits;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.SyncCapabilityDataMessage;

/**
 * The binocular's scan: the distance to what it meets goes into the held stack's "hit" tag, and a
 * living entity it meets is marked for the UAV for UAV_TICKS, which every client learns at once; a marked player hears
 * UAV_CAPTURED.
 */
public class BinocularRTBulletEntity extends RaytraceEntity
{
    /**
     * 200 blocks of scan. 200 ticks is 10 seconds at 20 ticks a second.
     */
    public static final float RANGE = 200.0F;
    public static final int UAV_TICKS = 200;
    private boolean throughSeeThrough;

    public BinocularRTBulletEntity(EntityType<? extends BinocularRTBulletEntity> type, Level world)
    {
        super(type, world);
    }

    /**
     * throughSeeThrough lets the scan pass see-through blocks (AVAConstants.isSeeThroughBlock), as
     * bullets do; otherwise only air lets it pass.
     */
    public BinocularRTBulletEntity(Level world, Player player, boolean throughSeeThrough)
    {
        super(AVAEntities.BINOCULAR_RT_BULLET, world, player, RANGE);
        this.throughSeeThrough = throughSeeThrough;
    }

    @Override
    protected boolean passable(BlockPos pos)
    {
        return throughSeeThrough ? AVAConstants.isSeeThroughBlock(f_19853_, pos) : super.passable(pos);
    }

    @Override
    protected void onHit(@Nullable LivingEntity target, double distance)
    {
        // Written for a block hit as well as an entity, rounded to whole blocks, so 37.45 is
        // stored as 37. When the scan meets nothing within RANGE, onHit never runs and the last
        // value stays.
        shooter.m_21205_().m_41784_().m_128405_("hit", (int) Math.round(distance));
        if (target != null)
        {
            WorldData.getCap(f_19853_).updateUAV(target.m_142081_(), UAV_TICKS);
            // The cast holds because the scan runs only on the server.
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncCapabilityDataMessage((ServerLevel) f_19853_));
            if (target instanceof Player player)
                player.m_6330_(AVASounds.UAV_CAPTURED, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
