/*
 * Client-bound packet that pairs an entity id with a parachute flag. encode writes the int id and
 * then the flag, and decode reads them back in that same order. On the client's main thread,
 * handle looks the id up in the current client level and sets the flag on that player's
 * PlayerAction capability.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.misc.cap.PlayerAction;

/**
 * Tells the clients whether a player's parachute is open.
 */
public class ParachuteMessage
{
	/**
	 * Network id of the entity in the receiving client's level; handle ignores any id that does
	 * not resolve to a player.
	 */
	private final int entityId;
	private final boolean parachute;

	public ParachuteMessage(int entityId, boolean parachute)
	{
		this.entityId = entityId;
		this.parachute = parachute;
	}

	public static void encode(ParachuteMessage msg, FriendlyByteBuf packetBuffer)
	{
		packetBuffer.writeInt(msg.entityId);
		packetBuffer.writeBoolean(msg.parachute);
	}

	public static ParachuteMessage decode(FriendlyByteBuf packetBuffer)
	{
		return new ParachuteMessage(packetBuffer.readInt(), packetBuffer.readBoolean());
	}

	public static void handle(ParachuteMessage message, Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			// With no client level loaded, or with an id that names no loaded entity, the message
			// changes nothing.
			if (Minecraft.m_91087_().f_91073_ == null)
				return;
			Entity entity = Minecraft.m_91087_().f_91073_.getEntity(message.entityId);
			// The one-argument setter changes the flag without sending anything back.
			if (entity instanceof Player)
				PlayerAction.getCap((Player) entity).setIsUsingParachute(message.parachute);
		}));
		// The packet is marked handled at once, even though the queued work runs later on the main
		// thread.
		ctx.get().setPacketHandled(true);
	}
}
