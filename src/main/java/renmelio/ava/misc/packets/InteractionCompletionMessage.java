/*
 * A message targets either a block or an entity. The BlockPos constructor sets entityId to -1, and
 * the int constructor leaves pos null. Encode writes a flag for which kind follows, then the
 * position or the id, and decode chooses the constructor from that flag. On the server, the
 * handler rebuilds a hit result for the target and calls interact with the sender when the block
 * or the entity implements IInteractable.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

import renmelio.ava.blocks.IInteractable;

/**
 * Sent when a hold-to-interact completes on the client: the server runs the same interact for
 * the sender, on the block at pos or on the entity with entityId.
 */
public class InteractionCompletionMessage
{
	@Nullable
	private final BlockPos pos;
	/**
	 * The id is -1 for a block target. It is read only when pos is null.
	 */
	private final int entityId;

	public InteractionCompletionMessage(BlockPos pos)
	{
		this.pos = pos;
		this.entityId = -1;
	}

	public InteractionCompletionMessage(int entityId)
	{
		this.pos = null;
		this.entityId = entityId;
	}

	public static void encode(InteractionCompletionMessage msg, FriendlyByteBuf buf)
	{
		// pos alone decides the kind, so a block message never sends its -1 id.
		buf.writeBoolean(msg.pos != null);
		if (msg.pos != null)
			buf.writeBlockPos(msg.pos);
		else
			buf.writeInt(msg.entityId);
	}

	public static InteractionCompletionMessage decode(FriendlyByteBuf buf)
	{
		return buf.readBoolean() ? new InteractionCompletionMessage(buf.readBlockPos()) : new InteractionCompletionMessage(buf.readInt());
	}

	/**
	 * The casts choose the hit-result type by branch: BlockHitResult for blocks and
	 * EntityHitResult for entities. The wildcard type cannot be checked at runtime, which is why
	 * the casts are unchecked.
	 */
	@SuppressWarnings("unchecked")
	public static void handle(InteractionCompletionMessage msg, Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			Level level = player.f_19853_;
			if (msg.pos != null)
			{
				// The server has no hit point, so the block's centre stands in for it.
				if (level.m_8055_(msg.pos).m_60734_() instanceof IInteractable<?> interactable)
				{
					// Vec3.atCenterOf adds 0.5 on each axis, so pos (4, 64, -2) gives the hit
					// (4.5, 64.5, -1.5). The face is always passed as Direction.UP, whichever face
					// the client targeted.
					Vec3 hit = Vec3.atCenterOf(msg.pos);
					((IInteractable<BlockHitResult>) interactable).interact(level, new BlockHitResult(hit, Direction.UP, msg.pos, false), msg.pos, hit, player);
				}
			}
			else
			{
				// m_6815_ looks the id up in the sender's level. If it yields nothing, or an
				// entity that is not IInteractable, the instanceof test fails and nothing happens.
				Entity entity = level.m_6815_(msg.entityId);
				if (entity instanceof IInteractable<?> interactable)
				{
					// The entity's m_20182_ position serves as the hit point, and null is passed
					// where the block branch gives a position.
					Vec3 hit = entity.m_20182_();
					((IInteractable<EntityHitResult>) interactable).interact(level, new EntityHitResult(entity, hit), null, hit, player);
				}
			}
		});
		// The packet is marked handled right away, while the interaction runs later on the main
		// thread.
		ctx.get().setPacketHandled(true);
	}
}
