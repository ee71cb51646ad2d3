// Stand-in of the host (Minecraft 1.17.1 / Forge): (brigadier) reads a command line word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader
{
	private final String string;
	private int cursor;

	public StringReader(String string)
	{
		this.string = string;
	}

	public String getString()
	{
		return string;
	}

	public int getCursor()
	{
		return cursor;
	}

	public void setCursor(int cursor)
	{
		this.cursor = cursor;
	}

	public boolean canRead()
	{
		return cursor < string.length();
	}

	public char peek()
	{
		return string.charAt(cursor);
	}

	public void skip()
	{
		cursor++;
	}

	public CommandSyntaxException error(String message, int at)
	{
		return new CommandSyntaxException(message, string, at);
	}

	/**
	 * Reads up to the next space.
	 */
	public String readUnquotedString()
	{
		int start = cursor;
		// Brigadier's readUnquotedString stops at any character other than 0-9, A-Z, a-z, '_',
		// '-', '.' and '+', but this one stops only at a space or the end.
		while (canRead() && peek() != ' ')
			skip();
		return string.substring(start, cursor);
	}

	public boolean readBoolean() throws CommandSyntaxException
	{
		int start = cursor;
		String value = readUnquotedString();
		if (value.isEmpty())
			throw error("Expected bool", start);
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		cursor = start;
		throw error("Invalid bool, expected true or false but found '" + value + "'", start);
	}

	public int readInt() throws CommandSyntaxException
	{
		int start = cursor;
		// Brigadier's readInt and readDouble read only digits, '.' and '-', so "5x" there yields 5
		// and leaves "x" unread, while here the whole word fails as invalid.
		String value = readUnquotedString();
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			cursor = start;
			throw error(value.isEmpty() ? "Expected integer" : "Invalid integer '" + value + "'", start);
		}
	}

	public double readDouble() throws CommandSyntaxException
	{
		int start = cursor;
		String value = readUnquotedString();
		try
		{
			return Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			cursor = start;
			throw error(value.isEmpty() ? "Expected double" : "Invalid double '" + value + "'", start);
		}
	}
}
