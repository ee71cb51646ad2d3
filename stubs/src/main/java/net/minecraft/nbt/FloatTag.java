// Stand-in of the host (Minecraft 1.17.1 / Forge): an NBT float tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag
{
	private final float data;

	private FloatTag(float data)
	{
		this.data = data;
	}

	public static FloatTag valueOf(float data)
	{
		return new FloatTag(data);
	}

	@Override
	public byte getId()
	{
		return 5;
	}

	@Override
	public void write(DataOutput output) throws IOException
	{
		output.writeFloat(data);
	}

	@Override
	public Number getAsNumber()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return data + "f";
	}
}
