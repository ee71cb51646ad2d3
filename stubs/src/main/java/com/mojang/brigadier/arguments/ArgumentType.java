// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) parses one argument of a command.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T>
{
	/**
	 * Only parse here; brigadier's also lists suggestions and examples.
	 */
	T parse(StringReader reader) throws CommandSyntaxException;
}
