/*
 * The message carries no data: encode writes nothing and decode returns a fresh instance, so the
 * packet's arrival is the whole signal. On the server's main thread, the handler takes the stack
 * from m_21205_ and calls preReload when its item is an AVAItemGun.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.items.guns.AVAItemGun;

/**
 * Sent by the reload key: the server starts the reload of the sender's held gun, which also ends
 * aiming.
 */
public class AttemptToReloadMessage
{
    public static AttemptToReloadMessage create()
    {
        return new AttemptToReloadMessage();
    }

    public static void encode(AttemptToReloadMessage msg, FriendlyByteBuf buf)
    {
    }

    public static AttemptToReloadMessage decode(FriendlyByteBuf buf)
    {
        return new AttemptToReloadMessage();
    }

    public static void handle(AttemptToReloadMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender yields no player for packets received on the client, and in that case the
            // queued work does nothing.
            if (player == null)
                return;
            ItemStack stack = player.m_21205_();
            if (stack.m_41720_() instanceof AVAItemGun gun)
                gun.preReload(player, stack);
        });
        // The packet is marked handled at once. The reload runs later, when the main thread drains
        // the queued work.
        ctx.get().setPacketHandled(true);
    }
}
