// Stand-in of the host (Minecraft 1.17.1 / Forge): a byte buffer with the game's extra encodings (var ints, strings, tags).
package net.minecraft.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.WrappedByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf extends WrappedByteBuf
{
	public FriendlyByteBuf(ByteBuf source)
	{
		super(source);
	}

	public FriendlyByteBuf writeVarInt(int value)
	{
		while ((value & -128) != 0)
		{
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int readVarInt()
	{
		int value = 0;
		int shift = 0;
		byte b;
		do
		{
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35)
				throw new RuntimeException("VarInt too big");
		}
		while ((b & 128) != 0);
		return value;
	}

	/**
	 * Three ints here, 12 bytes; the game writes the position packed into one long.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos)
	{
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos readBlockPos()
	{
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * No length check here; the game throws for a string over its size limit.
	 */
	public FriendlyByteBuf writeUtf(String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		writeBytes(bytes);
		return this;
	}

	/** readUtf: at most maxLength characters */
	public String m_130136_(int maxLength)
	{
		int length = readVarInt();
		if (length > maxLength * 4 || length < 0)
			throw new RuntimeException("The received encoded string buffer length is not allowed (" + length + ")");
		String string = toString(readerIndex(), length, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + length);
		if (string.length() > maxLength)
			throw new RuntimeException("The received string length is longer than maximum allowed (" + string.length() + " > " + maxLength + ")");
		return string;
	}

	/** writeNbt: a null tag is written as an empty marker */
	public FriendlyByteBuf m_130079_(CompoundTag tag)
	{
		if (tag == null)
		{
			writeByte(0);
			return this;
		}
		try
		{
			NbtIo.write(tag, new ByteBufOutputStream(this));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/** readNbt: null for the empty marker */
	public CompoundTag m_130260_()
	{
		int start = readerIndex();
		if (readByte() == 0)
			return null;
		readerIndex(start);
		try
		{
			// No size limit here, unlike the game, which caps a tag read from a buffer at 2 MiB.
			return NbtIo.read(new ByteBufInputStream(this));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
