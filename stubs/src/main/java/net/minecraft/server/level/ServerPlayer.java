// Stand-in of the host (Minecraft 1.17.1 / Forge): a player on the server: game mode, received messages, open menus.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class ServerPlayer extends Player
{
	public final MinecraftServer server;
	// connection
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	// Every message sent to this player, oldest first (for whoever reads the chat).
	public final List<Component> receivedMessages = new ArrayList<>();
	private final String name;
	@Nullable
	private BlockPos respawnPosition;
	private GameType gameMode = GameType.SURVIVAL;
	private int containerCounter;

	// The UUID is the offline-mode one of the name.
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name)
	{
		super(level);
		this.server = server;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getScoreboardName()
	{
		return this.name;
	}

	// The bed or anchor this player respawns at, null for the world spawn.
	@Nullable
	public BlockPos getRespawnPosition()
	{
		return this.respawnPosition;
	}

	// Creative players build instantly and take no damage, as the game mode sets their abilities.
	public void setGameMode(GameType mode)
	{
		this.gameMode = mode;
		m_150110_().f_35937_ = mode == GameType.CREATIVE;
		m_150110_().invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_()
	{
		return this.gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean m_5833_()
	{
		return this.gameMode == GameType.SPECTATOR;
	}

	@Override
	public void m_6352_(Component message, UUID sender)
	{
		// Only records the message; the host sends it to the client's chat.
		this.receivedMessages.add(message);
	}

	// openMenu: the provider builds the menu under the next window id, which becomes the open menu
	@Override
	public OptionalInt m_5893_(MenuProvider provider)
	{
		return openMenu(provider, new FriendlyByteBuf(Unpooled.buffer()));
	}

	// As openMenu, the client's menu built from the extra data (Forge's NetworkHooks.openGui)
	public OptionalInt openMenu(MenuProvider provider, FriendlyByteBuf extraData)
	{
		this.containerCounter = this.containerCounter % 100 + 1;
		// Unlike the host, a menu already open is not closed first, and nothing is sent to the
		// client.
		AbstractContainerMenu menu = provider.m_7208_(this.containerCounter, m_150109_(), this);
		if (menu == null)
			return OptionalInt.empty();
		this.containerMenu = menu;
		// The client paired with this player opens the same menu, with its screen.
		if (SimpleChannel.localPlayer == this && Minecraft.m_91087_() != null)
			MenuScreens.create(menu.getType(), Minecraft.m_91087_(), this.containerCounter, provider.m_5446_(), extraData);
		return OptionalInt.of(this.containerCounter);
	}
}
