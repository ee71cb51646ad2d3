// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) a node of the command tree: its children, what it runs and who may use it.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S>
{
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement)
	{
		this.command = command;
		this.requirement = requirement;
	}

	public abstract String getName();

	/**
	 * Reads this node's word at the reader's cursor into the arguments; false when it does not match.
	 */
	public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public Command<S> getCommand()
	{
		return command;
	}

	public Collection<CommandNode<S>> getChildren()
	{
		return children.values();
	}

	public boolean canUse(S source)
	{
		return requirement.test(source);
	}

	/**
	 * A child with a name already present is merged into the existing one.
	 */
	public void addChild(CommandNode<S> node)
	{
		CommandNode<S> child = children.get(node.getName());
		if (child == null)
		{
			children.put(node.getName(), node);
			return;
		}
		if (node.command != null)
			child.command = node.command;
		node.getChildren().forEach(child::addChild);
	}
}
