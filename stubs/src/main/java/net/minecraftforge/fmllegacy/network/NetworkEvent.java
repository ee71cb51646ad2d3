// Stand-in of the host (Minecraft 1.17.1 / Forge): network events; Context is what a message handler is given.
package net.minecraftforge.fmllegacy.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event
{
	public static class Context
	{
		private final ServerPlayer sender;

		public Context(ServerPlayer sender)
		{
			this.sender = sender;
		}

		/**
		 * The sending player for client-to-server messages, null on the client.
		 */
		public ServerPlayer getSender()
		{
			return sender;
		}

		/**
		 * Everything runs on one thread here, so the work runs at once.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable runnable)
		{
			runnable.run();
			return CompletableFuture.completedFuture(null);
		}

		/**
		 * Nothing waits on unhandled messages here.
		 */
		public void setPacketHandled(boolean packetHandled)
		{
		}
	}
}
