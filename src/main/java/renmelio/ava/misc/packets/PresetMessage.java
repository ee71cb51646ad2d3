/*
 * Server-bound loadout packet. The constructor packs seven registry ids into a fixed array, encode
 * writes them as seven strings in that order, and decode reads exactly seven back, so both ends
 * depend on the same slot order. handle runs on the server thread, turns each id into a fresh
 * one-item stack, loads guns through forceReload, and adds each stack to the sender's inventory.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * The loadout of a respawned player: seven full item ids (primary, secondary, melee, three
 * projectiles, special). The server gives each item, guns loaded, plus a parachute while
 * PRESET_WITH_PARACHUTE is on.
 */
public class PresetMessage
{
    /**
     * Always seven entries in constructor order; encode loops over them and decode reads back a
     * fixed count of seven, so the two must stay aligned.
     */
    private final String[] items;

    public PresetMessage(String primary, String secondary, String melee, String projectile1, String projectile2, String projectile3, String special)
    {
        this.items = new String[]{primary, secondary, melee, projectile1, projectile2, projectile3, special};
    }

    public static void encode(PresetMessage msg, FriendlyByteBuf buf)
    {
        for (String item : msg.items)
            buf.writeUtf(item);
    }

    public static PresetMessage decode(FriendlyByteBuf buf)
    {
        return new PresetMessage(buf.m_130136_(Short.MAX_VALUE), buf.m_130136_(Short.MAX_VALUE), buf.m_130136_(Short.MAX_VALUE), buf.m_130136_(Short.MAX_VALUE), buf.m_130136_(Short.MAX_VALUE), buf.m_130136_(Short.MAX_VALUE), buf.m_130136_(Short.MAX_VALUE));
    }

    public static void handle(PresetMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            for (String id : msg.items)
            {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                // A null lookup skips only that slot; the remaining ids are still handled.
                if (item == null)
                    continue;
                ItemStack stack = new ItemStack(item);
                // Only guns are loaded before being given; every other item is handed over as a
                // plain new stack.
                if (item instanceof AVAItemGun gun)
                    gun.forceReload(stack);
                player.m_150109_().m_36054_(stack);
            }
            // The config is read each time a loadout arrives, so a change takes effect with the
            // next message.
            if (AVAServerConfig.PRESET_WITH_PARACHUTE.get())
                player.m_150109_().m_36054_(new ItemStack(MiscItems.PARACHUTE));
        });
        ctx.get().setPacketHandled(true);
    }
}
