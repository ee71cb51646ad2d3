/*
 * Encode writes the flash length as an int, then a presence flag, then the attacker's three
 * coordinates as doubles only when the flag is set. Decode reads the same fields in the same
 * order. On the client, the handler stores the flash duration on the local player's PlayerAction
 * capability. When a position is present, it also passes that position to addHurtInfo.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.misc.cap.PlayerAction;

/**
 * Tells a player's client its flash duration and, when it was hurt by an entity, where that
 * entity stood.
 */
public class FlashAndHurtMessage
{
	private final int flash;
	@Nullable
	private final Vec3 attacker;
	
	public FlashAndHurtMessage(int flash, @Nullable Vec3 attacker)
	{
		this.flash = flash;
		this.attacker = attacker;
	}
	
	public static void encode(FlashAndHurtMessage msg, FriendlyByteBuf buf)
	{
		buf.writeInt(msg.flash);
		// The flag tells decode whether 24 more bytes (three doubles) follow. Without it, a
		// message with no attacker could not be told apart from one that has an attacker.
		buf.writeBoolean(msg.attacker != null);
		if (msg.attacker != null)
		{
			buf.writeDouble(msg.attacker.f_82479_);
			buf.writeDouble(msg.attacker.f_82480_);
			buf.writeDouble(msg.attacker.f_82481_);
		}
	}
	
	public static FlashAndHurtMessage decode(FriendlyByteBuf buf)
	{
		return new FlashAndHurtMessage(buf.readInt(), buf.readBoolean() ? new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()) : null);
	}
	
	public static void handle(FlashAndHurtMessage msg, Supplier<NetworkEvent.Context> ctx)
	{
		// DistExecutor runs the inner lambda only on the client dist. This keeps Minecraft client
		// classes from being touched on a dedicated server, where the handler does nothing.
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			// If f_91074_ is null, the message is dropped without storing either value.
			if (Minecraft.m_91087_().f_91074_ == null)
				return;
			PlayerAction.getCap(Minecraft.m_91087_().f_91074_).setFlashDuration(msg.flash);
			if (msg.attacker != null)
				PlayerAction.getCap(Minecraft.m_91087_().f_91074_).addHurtInfo(msg.attacker);
		}));
		ctx.get().setPacketHandled(true);
	}
}
