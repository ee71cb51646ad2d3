// Stand-in of the host (Minecraft 1.17.1 / Forge): a command argument naming a scoreboard team.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.scores.PlayerTeam;

public class TeamArgument implements ArgumentType<String>
{
	/** team */
	public static TeamArgument m_112088_()
	{
		return new TeamArgument();
	}

	/** getTeam: the team must exist on the server's scoreboard */
	public static PlayerTeam m_112091_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException
	{
		String team = context.getArgument(name, String.class);
		PlayerTeam result = context.getSource().m_81377_().getScoreboard().getPlayerTeam(team);
		if (result == null)
			throw new CommandSyntaxException("Unknown team '" + team + "'", null, -1);
		return result;
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException
	{
		return reader.readUnquotedString();
	}
}
