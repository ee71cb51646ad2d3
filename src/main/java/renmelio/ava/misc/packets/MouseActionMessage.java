package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.items.miscs.Binocular;
import renmelio.ava.items.miscs.MeleeWeapon;
import renmelio.ava.items.throwables.ThrowableItem;

/**
 * A mouse button pressed or released by a player holding a melee weapon, a throwable or a
 * binocular. Melee: a press swings that side. Throwable: a press pulls it; releasing the left
 * button throws it, releasing the right one tosses it. Binocular: the right press toggles aiming,
 * the left press fires.
 */
public class MouseActionMessage
{
    private final boolean left;
    private final boolean press;

    public MouseActionMessage(boolean left, boolean press)
    {
        this.left = left;
        this.press = press;
    }

    public static void encode(MouseActionMessage msg, FriendlyByteBuf buf)
    {
        buf.writeBoolean(msg.left);
        buf.writeBoolean(msg.press);
    }

    public static MouseActionMessage decode(FriendlyByteBuf buf)
    {
        return new MouseActionMessage(buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(MouseActionMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            // Work for a packet with no sending player is dropped.
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            ItemStack stack = player.m_21205_();
            Item item = stack.m_41720_();
            ServerLevel world = (ServerLevel) player.f_19853_;
            // A release of a melee weapon skips this branch and goes on to the later checks.
            if (item instanceof MeleeWeapon melee && msg.press)
                melee.preMelee(stack, msg.left);
            else if (item instanceof ThrowableItem throwable)
            {
                if (msg.press)
                    throwable.hold(world, player, stack);
                else if (throwable.initTags(stack).m_128471_("hold"))
                    throwable.toss(world, player, stack, !msg.left);
            }
            else if (item instanceof Binocular binocular && msg.press)
            {
                if (msg.left)
                    binocular.fire(world, player, stack);
                else
                    stack.m_41784_().m_128379_("aiming", !binocular.initTags(stack).m_128471_("aiming"));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
