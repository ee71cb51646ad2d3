// Stand-in of the host (Minecraft 1.17.1 / Forge): chooses which players a server message goes to.
package net.minecraftforge.fmllegacy.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T>
{
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((target, player) -> target.get() == player);
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((target, player) -> player.f_19853_.dimension().equals(target.get()));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>((target, player) -> true);

	private final BiPredicate<Supplier<T>, ServerPlayer> receives;

	private PacketDistributor(BiPredicate<Supplier<T>, ServerPlayer> receives)
	{
		this.receives = receives;
	}

	public PacketTarget with(Supplier<T> input)
	{
		return new PacketTarget(player -> receives.test(input, player));
	}

	public PacketTarget noArg()
	{
		return with(() -> null);
	}

	public static class PacketTarget
	{
		private final Predicate<ServerPlayer> receives;

		PacketTarget(Predicate<ServerPlayer> receives)
		{
			this.receives = receives;
		}

		/**
		 * Forge's PacketTarget has no such test; it holds a consumer that sends the packet to its
		 * players itself.
		 */
		public boolean receives(ServerPlayer player)
		{
			return receives.test(player);
		}
	}
}
