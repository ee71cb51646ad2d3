/*
 * Client-bound packet that snapshots a server level's WorldData capability into a CompoundTag when
 * it is built and writes that tag as NBT. On the client's main thread, handle reads the tag into
 * the capability of whichever level the client currently has loaded.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.misc.cap.WorldData;

/**
 * Carries a level's world data to the clients, which read it into their own level's copy.
 */
public class SyncCapabilityDataMessage
{
	/**
	 * Snapshot taken when the message is constructed; changes made on the server after that point
	 * are not included.
	 */
	private final CompoundTag compound;

	public SyncCapabilityDataMessage(ServerLevel world)
	{
		this(WorldData.getCap(world).write(world));
	}

	private SyncCapabilityDataMessage(CompoundTag compound)
	{
		this.compound = compound;
	}

	public static void encode(SyncCapabilityDataMessage msg, FriendlyByteBuf packetBuffer)
	{
		packetBuffer.m_130079_(msg.compound);
	}

	public static SyncCapabilityDataMessage decode(FriendlyByteBuf packetBuffer)
	{
		return new SyncCapabilityDataMessage(packetBuffer.m_130260_());
	}

	public static void handle(SyncCapabilityDataMessage message, Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			// If no client level is loaded, the data is dropped rather than kept for later.
			if (Minecraft.m_91087_().f_91073_ != null)
				WorldData.getCap(Minecraft.m_91087_().f_91073_).read(message.compound);
		}));
		ctx.get().setPacketHandled(true);
	}
}
