package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.misc.cap.PlayerAction;

/**
 * Sent when the client starts or stops aiming: the server sets the sender's aiming flag.
 * The second flag is carried as sent; the client always sends true.
 */
public class AimMessage
{
    private final boolean aiming;
    private final boolean sync;

    public AimMessage(boolean aiming, boolean sync)
    {
        this.aiming = aiming;
        this.sync = sync;
    }

    /**
     * Field order on the wire is aiming then sync, and decode reads them back in that order.
     */
    public static void encode(AimMessage msg, FriendlyByteBuf buf)
    {
        buf.writeBoolean(msg.aiming);
        buf.writeBoolean(msg.sync);
    }

    public static AimMessage decode(FriendlyByteBuf buf)
    {
        return new AimMessage(buf.readBoolean(), buf.readBoolean());
    }

    /**
     * Runs on the main thread through enqueueWork; the sender is null when the message did not
     * come from a player, and then nothing is set.
     */
    public static void handle(AimMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null)
                PlayerAction.getCap(player).setAiming(msg.aiming);
        });
        ctx.get().setPacketHandled(true);
    }
}
