// Stand-in of the host (Minecraft 1.17.1 / Forge): an NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag
{
	byte getId();

	void write(DataOutput output) throws IOException;

	Tag copy();

	/**
	 * A string tag's text; the SNBT form for the others.
	 */
	default String getAsString()
	{
		return toString();
	}
}
