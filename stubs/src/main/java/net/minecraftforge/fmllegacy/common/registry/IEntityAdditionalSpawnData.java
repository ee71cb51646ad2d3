// Stand-in of the host (Minecraft 1.17.1 / Forge): an entity whose spawn packet carries extra data for its client copy.
package net.minecraftforge.fmllegacy.common.registry;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(FriendlyByteBuf buffer);

	void readSpawnData(FriendlyByteBuf additionalData);
}
