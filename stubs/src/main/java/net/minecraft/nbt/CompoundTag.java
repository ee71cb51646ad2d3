// Stand-in of the host (Minecraft 1.17.1 / Forge): an NBT compound tag: named tags. SRG-named members delegate to the official ones.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag implements Tag
{
	/**
	 * Keeps insertion order, so writing and printing follow it; the game keeps the tags in a hash
	 * map with no set order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte getId()
	{
		return 10;
	}

	public boolean isEmpty()
	{
		return tags.isEmpty();
	}

	public Tag put(String key, Tag tag)
	{
		return tags.put(key, tag);
	}

	public void putByte(String key, byte value)
	{
		put(key, ByteTag.valueOf(value));
	}

	public void putInt(String key, int value)
	{
		put(key, IntTag.valueOf(value));
	}

	public void putFloat(String key, float value)
	{
		put(key, FloatTag.valueOf(value));
	}

	public void putDouble(String key, double value)
	{
		put(key, DoubleTag.valueOf(value));
	}

	public void putString(String key, String value)
	{
		put(key, StringTag.valueOf(value));
	}

	public void putIntArray(String key, int[] value)
	{
		put(key, new IntArrayTag(value));
	}

	public void putIntArray(String key, List<Integer> value)
	{
		putIntArray(key, value.stream().mapToInt(Integer::intValue).toArray());
	}

	public void putBoolean(String key, boolean value)
	{
		putByte(key, (byte) (value ? 1 : 0));
	}

	public Tag get(String key)
	{
		return tags.get(key);
	}

	/**
	 * 0 when absent.
	 */
	public byte getTagType(String key)
	{
		Tag tag = tags.get(key);
		return tag == null ? 0 : tag.getId();
	}

	public boolean contains(String key)
	{
		return tags.containsKey(key);
	}

	/**
	 * Type 99 matches any number tag.
	 */
	public boolean contains(String key, int type)
	{
		int found = getTagType(key);
		return found == type || (type == 99 && found >= 1 && found <= 6);
	}

	private NumericTag number(String key)
	{
		return contains(key, 99) ? (NumericTag) tags.get(key) : null;
	}

	public byte getByte(String key)
	{
		NumericTag tag = number(key);
		return tag == null ? 0 : tag.getAsByte();
	}

	public int getInt(String key)
	{
		NumericTag tag = number(key);
		return tag == null ? 0 : tag.getAsInt();
	}

	public float getFloat(String key)
	{
		NumericTag tag = number(key);
		return tag == null ? 0F : tag.getAsFloat();
	}

	public double getDouble(String key)
	{
		NumericTag tag = number(key);
		return tag == null ? 0D : tag.getAsDouble();
	}

	public String getString(String key)
	{
		return contains(key, 8) ? tags.get(key).getAsString() : "";
	}

	public int[] getIntArray(String key)
	{
		return contains(key, 11) ? ((IntArrayTag) tags.get(key)).getAsIntArray() : new int[0];
	}

	public CompoundTag getCompound(String key)
	{
		return contains(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag();
	}

	/**
	 * An empty list when absent or when its elements are of another type.
	 */
	public ListTag getList(String key, int type)
	{
		if (getTagType(key) == 9)
		{
			ListTag list = (ListTag) tags.get(key);
			if (list.isEmpty() || list.getElementType() == type)
				return list;
		}
		return new ListTag();
	}

	public boolean getBoolean(String key)
	{
		return getByte(key) != 0;
	}

	public void remove(String key)
	{
		tags.remove(key);
	}

	/** putString */
	public void m_128359_(String key, String value)
	{
		putString(key, value);
	}

	/** putBoolean */
	public void m_128379_(String key, boolean value)
	{
		putBoolean(key, value);
	}

	/** putInt */
	public void m_128405_(String key, int value)
	{
		putInt(key, value);
	}

	/** contains */
	public boolean m_128441_(String key)
	{
		return contains(key);
	}

	/** getInt */
	public int m_128451_(String key)
	{
		return getInt(key);
	}

	/** getString */
	public String m_128461_(String key)
	{
		return getString(key);
	}

	/** getBoolean */
	public boolean m_128471_(String key)
	{
		return getBoolean(key);
	}

	/** remove */
	public void m_128473_(String key)
	{
		remove(key);
	}

	@Override
	public void write(DataOutput output) throws IOException
	{
		for (Map.Entry<String, Tag> entry : tags.entrySet())
		{
			output.writeByte(entry.getValue().getId());
			output.writeUTF(entry.getKey());
			entry.getValue().write(output);
		}
		output.writeByte(0);
	}

	@Override
	public CompoundTag copy()
	{
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.put(key, tag.copy()));
		return copy;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("{");
		// Keys are printed bare here; the game quotes any key with characters other than letters,
		// digits and a few marks.
		tags.forEach((key, tag) -> builder.append(builder.length() == 1 ? "" : ",").append(key).append(':').append(tag));
		return builder.append('}').toString();
	}
}
