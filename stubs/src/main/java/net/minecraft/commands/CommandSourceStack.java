// Stand-in of the host (Minecraft 1.17.1 / Forge): who runs a command: feedback target, position, level, permission level and server.
package net.minecraft.commands;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack
{
	private static final UUID NIL_UUID = new UUID(0L, 0L);
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final int permissionLevel;
	private final MinecraftServer server;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, MinecraftServer server)
	{
		this.source = source;
		this.worldPosition = worldPosition;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.server = server;
	}

	/** hasPermission */
	public boolean m_6761_(int level)
	{
		return permissionLevel >= level;
	}

	public Vec3 getPosition()
	{
		return worldPosition;
	}

	/** getLevel */
	public ServerLevel m_81372_()
	{
		return level;
	}

	/** getServer */
	public MinecraftServer m_81377_()
	{
		return server;
	}

	/** sendSuccess (no other admins to inform here) */
	public void m_81354_(Component message, boolean allowLogging)
	{
		source.m_6352_(message, NIL_UUID);
	}

	/**
	 * The message in red.
	 */
	public void sendFailure(Component message)
	{
		// Always sent here; the game skips silent sources or those not accepting failures.
		source.m_6352_(new TextComponent("").m_7220_(message).m_6270_(Style.f_131099_.m_131157_(ChatFormatting.RED)), NIL_UUID);
	}
}
