// Stand-in of the host (Minecraft 1.17.1 / Forge): an NBT int array tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Not a list here; in the game this tag is also an editable list of int tags.
 */
public class IntArrayTag implements Tag
{
	private final int[] data;

	public IntArrayTag(int[] data)
	{
		this.data = data;
	}

	public int[] getAsIntArray()
	{
		return data;
	}

	@Override
	public byte getId()
	{
		return 11;
	}

	@Override
	public void write(DataOutput output) throws IOException
	{
		output.writeInt(data.length);
		for (int value : data)
			output.writeInt(value);
	}

	@Override
	public Tag copy()
	{
		return new IntArrayTag(data.clone());
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof IntArrayTag t && Arrays.equals(t.data, data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("[I;");
		for (int i = 0; i < data.length; i++)
			builder.append(i == 0 ? "" : ",").append(data[i]);
		return builder.append(']').toString();
	}
}
