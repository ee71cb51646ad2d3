// Stand-in of the host (Minecraft 1.17.1 / Forge): a server player's connection; here it only moves the player.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl
{
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player)
	{
		this.player = player;
	}

	// teleport: sets the player's position and rotation
	public void m_9774_(double x, double y, double z, float yRot, float xRot)
	{
		this.player.moveTo(x, y, z, yRot, xRot);
	}
}
