// Stand-in of the host (Minecraft 1.17.1 / Forge): the server's command dispatcher and the builders commands are made with.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.commands.TeamCommand;

public class Commands
{
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands()
	{
		// Only the team command, unlike the game.
		TeamCommand.register(dispatcher);
	}

	/** literal */
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name)
	{
		return LiteralArgumentBuilder.literal(name);
	}

	/** argument */
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type)
	{
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher()
	{
		return dispatcher;
	}

	/**
	 * Runs the line (a leading "/" is dropped); errors go to the source as failures
	 * and give 0.
	 */
	public int performCommand(CommandSourceStack source, String command)
	{
		String line = command.startsWith("/") ? command.substring(1) : command;
		try
		{
			return dispatcher.execute(line, source);
		}
		catch (CommandSyntaxException e)
		{
			// The game also shows where parsing failed.
			source.sendFailure(new TextComponent(e.getMessage()));
		}
		catch (RuntimeException e)
		{
			source.sendFailure(new TextComponent("An unexpected error occurred trying to execute that command: " + e));
		}
		return 0;
	}
}
