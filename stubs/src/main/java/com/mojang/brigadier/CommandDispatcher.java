// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) holds the command tree; parses a line, checks requirements and runs the command.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S>
{
	private final RootCommandNode<S> root = new RootCommandNode<>();

	private record Match<S>(CommandNode<S> node, Map<String, Object> arguments) {}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
	{
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException
	{
		StringReader reader = new StringReader(input);
		Match<S> match = parse(reader, root, source, new HashMap<>());
		if (match.node.getCommand() == null)
			throw reader.error("Unknown or incomplete command, see below for error", input.length());
		return match.node.getCommand().run(new CommandContext<>(source, match.arguments));
	}

	/**
	 * Follows the first child (usable by the source) whose words parse; reports the deepest error otherwise.
	 */
	private Match<S> parse(StringReader reader, CommandNode<S> node, S source, Map<String, Object> arguments) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		CommandSyntaxException error = null;
		// Children are tried in registration order, literals and arguments alike, whereas
		// brigadier considers only the literal matching the word when one exists, so here an
		// earlier argument child that accepts the word wins over a later literal.
		for (CommandNode<S> child : node.getChildren())
		{
			if (!child.canUse(source))
				continue;
			reader.setCursor(start);
			Map<String, Object> childArguments = new HashMap<>(arguments);
			try
			{
				if (!child.parse(reader, childArguments))
					continue;
				if (reader.canRead() && reader.peek() != ' ')
					throw reader.error("Expected whitespace to end one argument, but found trailing data", reader.getCursor());
				if (!reader.canRead())
					return new Match<>(child, childArguments);
				reader.skip();
				return parse(reader, child, source, childArguments);
			}
			catch (CommandSyntaxException e)
			{
				error = e;
			}
		}
		reader.setCursor(start);
		if (error != null)
			throw error;
		throw reader.error(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command", start);
	}
}
