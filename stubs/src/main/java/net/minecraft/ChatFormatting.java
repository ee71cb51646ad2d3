// Stand-in of the host (Minecraft 1.17.1 / Forge): chat colours and formats (also the team colours).
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting
{
	BLACK('0', 0, 0x000000),
	DARK_BLUE('1', 1, 0x0000AA),
	DARK_GREEN('2', 2, 0x00AA00),
	DARK_AQUA('3', 3, 0x00AAAA),
	DARK_RED('4', 4, 0xAA0000),
	DARK_PURPLE('5', 5, 0xAA00AA),
	GOLD('6', 6, 0xFFAA00),
	GRAY('7', 7, 0xAAAAAA),
	DARK_GRAY('8', 8, 0x555555),
	BLUE('9', 9, 0x5555FF),
	GREEN('a', 10, 0x55FF55),
	AQUA('b', 11, 0x55FFFF),
	RED('c', 12, 0xFF5555),
	LIGHT_PURPLE('d', 13, 0xFF55FF),
	YELLOW('e', 14, 0xFFFF55),
	WHITE('f', 15, 0xFFFFFF),
	OBFUSCATED('k', -1, null),
	BOLD('l', -1, null),
	STRIKETHROUGH('m', -1, null),
	UNDERLINE('n', -1, null),
	ITALIC('o', -1, null),
	RESET('r', -1, null);

	private final char code;
	private final int id;
	private final Integer color;

	ChatFormatting(char code, int id, Integer color)
	{
		this.code = code;
		this.id = id;
		this.color = color;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * Null for ids that are no colour.
	 */
	public static ChatFormatting getById(int id)
	{
		if (id < 0)
			return RESET;
		for (ChatFormatting format : values())
			if (format.id == id)
				return format;
		return null;
	}

	public boolean isColor()
	{
		return color != null;
	}

	/**
	 * The RGB value, null for formats.
	 */
	public Integer getColor()
	{
		return color;
	}

	/** getName: the lowercase name, e.g. "dark_red" */
	public String m_126666_()
	{
		return name().toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
