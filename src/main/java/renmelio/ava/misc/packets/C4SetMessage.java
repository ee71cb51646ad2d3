/*
 * The message carries no data. On the server's main thread, the handler builds a C4Entity from the
 * sender and adds it to the sender's level, but only when the stack from m_21205_ holds
 * MiscItems.C4.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.entities.objects.c4.C4Entity;
import renmelio.ava.items.init.MiscItems;

/**
 * Sent after the left button was held 64 ticks with C4: the server plants the C4 the sender holds.
 */
public class C4SetMessage
{
    public static void encode(C4SetMessage msg, FriendlyByteBuf buf)
    {
    }

    public static C4SetMessage decode(FriendlyByteBuf buf)
    {
        return new C4SetMessage();
    }

    public static void handle(C4SetMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            ItemStack stack = player.m_21205_();
            // The held item is checked when the packet arrives on the server. If the sender
            // switched away from C4 before that, nothing is planted.
            if (stack.m_41720_() == MiscItems.C4)
            {
                player.f_19853_.m_7967_(new C4Entity(player.f_19853_, player));
                // The stack's m_41774_(1) is skipped only when the f_35937_ flag of m_150110_ is
                // set. Either way, the entity has already been spawned.
                if (!player.m_150110_().f_35937_)
                    stack.m_41774_(1);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
