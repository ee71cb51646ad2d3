// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) a node matching a fixed word.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

public class LiteralCommandNode<S> extends CommandNode<S>
{
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement)
	{
		super(command, requirement);
		this.literal = literal;
	}

	@Override
	public String getName()
	{
		return literal;
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments)
	{
		// Brigadier throws "Expected literal" on a mismatch, but this returns false.
		return reader.readUnquotedString().equals(literal);
	}
}
