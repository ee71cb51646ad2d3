// Stand-in of the host (Minecraft 1.17.1 / Forge): a message channel; messages are encoded, decoded and handled in this process.
package net.minecraftforge.fmllegacy.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

/**
 * Client to server runs the handler with the local client's server player as sender; server to
 * client runs it on the local client when that client's player is a receiver.
 */
public class SimpleChannel
{
	/**
	 * The server player paired with the client running in this process; null when there is none
	 * (a dedicated server). Set by the host.
	 */
	public static ServerPlayer localPlayer;

	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private final List<Message<?>> byIndex = new ArrayList<>();

	public SimpleChannel(ResourceLocation name)
	{
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		if (byType.containsKey(messageType))
			throw new IllegalArgumentException("Message " + messageType.getName() + " is already registered on " + name);
		Message<M> message = new Message<>(index, encoder, decoder, messageConsumer);
		byType.put(messageType, message);
		byIndex.add(message);
	}

	public <M> void sendToServer(M message)
	{
		if (localPlayer != null)
			deliver(message, new NetworkEvent.Context(localPlayer));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message)
	{
		if (localPlayer != null && target.receives(localPlayer))
			deliver(message, new NetworkEvent.Context(null));
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkEvent.Context context)
	{
		Message<M> type = (Message<M>) byType.get(message.getClass());
		if (type == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.writeByte(type.index);
		type.encoder.accept(message, buffer);
		int index = buffer.readUnsignedByte();
		Message<Object> received = (Message<Object>) byIndex.stream().filter(m -> m.index == index).findFirst().orElseThrow();
		received.handler.accept(received.decoder.apply(buffer), () -> context);
	}
}
