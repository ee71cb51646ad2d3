package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.misc.cap.PlayerAction;

/**
 * Sent when the client stops firing: the server sets the sender's firing flag.
 * The second flag is carried as sent; the client always sends true.
 */
public class FiringMessage
{
    private final boolean firing;
    private final boolean sync;

    public FiringMessage(boolean firing, boolean sync)
    {
        this.firing = firing;
        this.sync = sync;
    }

    /**
     * Field order on the wire is firing then sync; decode must read the same order.
     */
    public static void encode(FiringMessage msg, FriendlyByteBuf buf)
    {
        buf.writeBoolean(msg.firing);
        buf.writeBoolean(msg.sync);
    }

    public static FiringMessage decode(FriendlyByteBuf buf)
    {
        return new FiringMessage(buf.readBoolean(), buf.readBoolean());
    }

    /**
     * The flag is set on the main thread; a null sender sets nothing.
     */
    public static void handle(FiringMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null)
                PlayerAction.getCap(player).setFiring(msg.firing);
        });
        ctx.get().setPacketHandled(true);
    }
}
