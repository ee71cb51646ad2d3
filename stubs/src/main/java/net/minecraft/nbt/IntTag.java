// Stand-in of the host (Minecraft 1.17.1 / Forge): an NBT int tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag
{
	private final int data;

	private IntTag(int data)
	{
		this.data = data;
	}

	/**
	 * A new tag on each call; the game caches small values.
	 */
	public static IntTag valueOf(int data)
	{
		return new IntTag(data);
	}

	@Override
	public byte getId()
	{
		return 3;
	}

	@Override
	public void write(DataOutput output) throws IOException
	{
		output.writeInt(data);
	}

	@Override
	public Number getAsNumber()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return data + "";
	}
}
