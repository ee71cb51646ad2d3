package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.cap.PlayerAction;

/**
 * Sent on every fire attempt of the client: the server fires the sender's held gun. Pulling the
 * trigger of an empty gun starts its reload when a magazine is there.
 */
public class AttemptToFireMessage
{
    public static void encode(AttemptToFireMessage msg, FriendlyByteBuf buf)
    {
    }

    public static AttemptToFireMessage decode(FriendlyByteBuf buf)
    {
        return new AttemptToFireMessage();
    }

    public static void handle(AttemptToFireMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        // The held stack and gun state are touched on the main thread, not the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            ItemStack stack = player.m_21205_();
            // Only a gun in the main hand is acted on; any other item ends the message.
            if (stack.m_41720_() instanceof AVAItemGun gun)
            {
                // A shot that goes off marks the player as firing until FiringMessage sets the
                // flag again.
                if (gun.fire(player.f_19853_, player, stack))
                    PlayerAction.getCap(player).setFiring(true);
                else if (gun.initTags(stack).m_128451_("ammo") == 0 && gun.reloadable(player, stack))
                    gun.preReload(player, stack);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
