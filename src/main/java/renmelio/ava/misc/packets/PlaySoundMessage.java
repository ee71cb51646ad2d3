/*
 * Server-bound packet that carries one sound registry name as a string. handle runs on the server
 * thread, resolves the name against the Forge sound registry and hands the sound, together with
 * the sending player, to AVAWeaponUtil.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.misc.AVAWeaponUtil;

/**
 * Sent with a sound's registry name: the server plays that sound at the sender, for everyone
 * around. An unknown name plays nothing.
 */
public class PlaySoundMessage
{
    private final String sound;

    public PlaySoundMessage(String sound)
    {
        this.sound = sound;
    }

    public static void encode(PlaySoundMessage msg, FriendlyByteBuf buf)
    {
        buf.writeUtf(msg.sound);
    }

    public static PlaySoundMessage decode(FriendlyByteBuf buf)
    {
        // The read limit is Short.MAX_VALUE characters for the name.
        return new PlaySoundMessage(buf.m_130136_(Short.MAX_VALUE));
    }

    public static void handle(PlaySoundMessage msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(msg.sound));
            // Both checks are needed: a missing sender or an unregistered name means no sound is
            // played.
            if (player != null && sound != null)
                AVAWeaponUtil.playAttenuableSoundToClientMoving(sound, player);
        });
        ctx.get().setPacketHandled(true);
    }
}
