// Stand-in of the host (Minecraft 1.17.1 / Forge): reads and writes compound tags in the binary NBT format.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo
{
	/**
	 * An unnamed root compound.
	 */
	public static void write(CompoundTag tag, DataOutput output) throws IOException
	{
		output.writeByte(tag.getId());
		output.writeUTF("");
		tag.write(output);
	}

	public static CompoundTag read(DataInput input) throws IOException
	{
		if (input.readByte() != 10)
			throw new IOException("Root tag must be a named compound tag");
		input.readUTF();
		return (CompoundTag) readTag(10, input);
	}

	/**
	 * Only byte, int, float, double, string, list, compound and int array tags are read here; the
	 * game reads every type and throws past depth 512.
	 */
	private static Tag readTag(int type, DataInput input) throws IOException
	{
		switch (type)
		{
			case 1: return ByteTag.valueOf(input.readByte());
			case 3: return IntTag.valueOf(input.readInt());
			case 5: return FloatTag.valueOf(input.readFloat());
			case 6: return DoubleTag.valueOf(input.readDouble());
			case 8: return StringTag.valueOf(input.readUTF());
			case 9:
			{
				int elementType = input.readByte();
				int size = input.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++)
					list.add(readTag(elementType, input));
				return list;
			}
			case 10:
			{
				CompoundTag compound = new CompoundTag();
				for (int id = input.readByte(); id != 0; id = input.readByte())
				{
					String key = input.readUTF();
					compound.put(key, readTag(id, input));
				}
				return compound;
			}
			case 11:
			{
				int[] data = new int[input.readInt()];
				for (int i = 0; i < data.length; i++)
					data[i] = input.readInt();
				return new IntArrayTag(data);
			}
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
