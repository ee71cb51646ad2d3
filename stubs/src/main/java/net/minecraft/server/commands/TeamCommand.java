// Stand-in of the host (Minecraft 1.17.1 / Forge): the vanilla /team command, its add and colour parts only.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TeamArgument;
import net.minecraft.network.chat.TextComponent;

public class TeamCommand
{
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
	{
		ArgumentType<String> word = reader -> reader.readUnquotedString();
		ArgumentType<ChatFormatting> colour = reader ->
		{
			int start = reader.getCursor();
			String name = reader.readUnquotedString();
			// Any formatting name matches here, formats such as bold too; the game's colour
			// argument rejects formats.
			for (ChatFormatting formatting : ChatFormatting.values())
				if (formatting.m_126666_().equals(name))
					return formatting;
			throw reader.error("Invalid color name '" + name + "'", start);
		};
		dispatcher.register(Commands.m_82127_("team").requires(source -> source.m_6761_(2))
				.then(Commands.m_82127_("add").then(Commands.m_82129_("team", word).executes(ctx ->
				{
					String name = ctx.getArgument("team", String.class);
					if (ctx.getSource().m_81377_().getScoreboard().getPlayerTeam(name) != null)
					{
						// A failure message and result 0 here; the game throws a command syntax
						// error with this text.
						ctx.getSource().sendFailure(new TextComponent("A team already exists by that name"));
						return 0;
					}
					ctx.getSource().m_81377_().getScoreboard().addPlayerTeam(name);
					ctx.getSource().m_81354_(new TextComponent("Created team " + name), true);
					return 1;
				})))
				.then(Commands.m_82127_("modify").then(Commands.m_82129_("team", TeamArgument.m_112088_()).then(Commands.m_82127_("color").then(Commands.m_82129_("value", colour).executes(ctx ->
				{
					ChatFormatting value = ctx.getArgument("value", ChatFormatting.class);
					TeamArgument.m_112091_(ctx, "team").setColor(value);
					ctx.getSource().m_81354_(new TextComponent("Updated the color for team " + TeamArgument.m_112091_(ctx, "team").getName() + " to " + value.m_126666_()), true);
					return 1;
				}))))));
	}
}
