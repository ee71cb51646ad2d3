// Stand-in of the host (Minecraft 1.17.1 / Forge): opens menus that carry extra data to the client, and spawns mods' entities on it.
package net.minecraftforge.fmllegacy.network;

import java.util.UUID;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fmllegacy.common.registry.IEntityAdditionalSpawnData;

public class NetworkHooks
{
	/**
	 * Opens the menu on the server; the local client builds its menu from the extra data.
	 */
	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter)
	{
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		player.openMenu(containerSupplier, extraData);
	}

	/**
	 * The spawn packet of a mod's entity, taken as the entity is now: the client builds its copy
	 * with the type's factory, gives it the entity's position, rotation, id, UUID and motion, adds
	 * it to its level and reads the entity's additional spawn data into it.
	 */
	public static Packet<?> getEntitySpawningPacket(Entity entity)
	{
		FriendlyByteBuf additionalData = new FriendlyByteBuf(Unpooled.buffer());
		if (entity instanceof IEntityAdditionalSpawnData data)
			data.writeSpawnData(additionalData);
		EntityType<?> type = entity.m_6095_();
		int id = entity.getId();
		UUID uuid = entity.m_142081_();
		// Motion is passed exactly here; Forge clamps each axis to 3.9 either way and quantizes
		// it.
		Vec3 position = entity.position(), motion = entity.getDeltaMovement();
		// Head rotation is not carried here; Forge's spawn message sends it too.
		float yRot = entity.m_146908_(), xRot = entity.m_146909_();
		Packet<ClientLevel> packet = level ->
		{
			Entity copy = type.create(level);
			copy.moveTo(position.f_82479_, position.f_82480_, position.f_82481_, yRot, xRot);
			copy.setId(id);
			copy.setUUID(uuid);
			level.m_7967_(copy);
			copy.setDeltaMovement(motion);
			if (copy instanceof IEntityAdditionalSpawnData data)
				data.readSpawnData(additionalData);
		};
		return packet;
	}
}
