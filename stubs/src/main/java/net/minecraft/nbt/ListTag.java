// Stand-in of the host (Minecraft 1.17.1 / Forge): an NBT list tag; all its elements have one type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag
{
	private final List<Tag> list = new ArrayList<>();
	private byte type;

	@Override
	public byte getId()
	{
		return 9;
	}

	public int getElementType()
	{
		return type;
	}

	@Override
	public Tag get(int index)
	{
		return list.get(index);
	}

	@Override
	public int size()
	{
		return list.size();
	}

	@Override
	public Tag set(int index, Tag tag)
	{
		checkType(tag);
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag)
	{
		checkType(tag);
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index)
	{
		Tag removed = list.remove(index);
		if (list.isEmpty())
			type = 0;
		return removed;
	}

	private void checkType(Tag tag)
	{
		if (type != 0 && tag.getId() != type && !list.isEmpty())
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
		type = tag.getId();
	}

	@Override
	public void write(DataOutput output) throws IOException
	{
		output.writeByte(list.isEmpty() ? 0 : type);
		output.writeInt(list.size());
		for (Tag tag : list)
			tag.write(output);
	}

	@Override
	public ListTag copy()
	{
		ListTag copy = new ListTag();
		list.forEach(tag -> copy.add(tag.copy()));
		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("[");
		for (int i = 0; i < list.size(); i++)
			builder.append(i == 0 ? "" : ",").append(list.get(i));
		return builder.append(']').toString();
	}
}
