// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) the root of the command tree.
package com.mojang.brigadier.tree;

import java.util.Map;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S>
{
	public RootCommandNode()
	{
		super(null, s -> true);
	}

	@Override
	public String getName()
	{
		return "";
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> arguments)
	{
		return true;
	}
}
