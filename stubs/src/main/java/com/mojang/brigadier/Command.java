// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) what a command node runs; returns the command's result.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S>
{
	/**
	 * No SINGLE_SUCCESS here, unlike brigadier's Command.
	 */
	int run(CommandContext<S> context) throws CommandSyntaxException;
}
