// Stand-in of the host (Minecraft 1.17.1 / Forge): opens menus that carry extra data to the client.
package net.minecraftforge.fmllegacy.network;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class NetworkHooks
{
	/**
	 * Opens the menu on the server; when the player is the local client's, the client builds its
	 * menu from the extra data.
	 */
	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter)
	{
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		OptionalInt id = player.m_5893_(containerSupplier);
		Minecraft minecraft = Minecraft.m_91087_();
		if (id.isPresent() && player == SimpleChannel.localPlayer && minecraft != null && minecraft.f_91074_ != null)
			minecraft.f_91074_.containerMenu = player.containerMenu.getType().create(id.getAsInt(), minecraft.f_91074_.m_150109_(), extraData);
	}
}
