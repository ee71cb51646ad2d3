// Stand-in of the host (Minecraft 1.17.1 / Forge): the server: its levels, commands and scoreboard; it ticks the levels and is the console.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer implements CommandSource
{
	private final List<ServerLevel> levels = new ArrayList<>();
	private final Commands commands = new Commands();
	private final Scoreboard scoreboard = new Scoreboard();

	/**
	 * Set up by the host; the first level added is the overworld.
	 */
	public void addLevel(ServerLevel level)
	{
		levels.add(level);
	}

	/** getAllLevels */
	public Iterable<ServerLevel> m_129785_()
	{
		return levels;
	}

	public ServerLevel overworld()
	{
		return levels.get(0);
	}

	public Commands getCommands()
	{
		return commands;
	}

	public Scoreboard getScoreboard()
	{
		return scoreboard;
	}

	/**
	 * The console: at the world spawn in the overworld, permission level 4.
	 */
	public CommandSourceStack createCommandSourceStack()
	{
		return new CommandSourceStack(this, new Vec3(0, 64, 0), overworld(), 4, this);
	}

	/**
	 * One server tick: every level ticks between the START and END world tick events.
	 */
	public void tickServer(BooleanSupplier hasTimeLeft)
	{
		for (ServerLevel level : levels)
		{
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
			level.tick(hasTimeLeft);
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
		}
	}

	@Override
	public void m_6352_(Component message, UUID sender)
	{
		System.out.println(message.getString());
	}
}
