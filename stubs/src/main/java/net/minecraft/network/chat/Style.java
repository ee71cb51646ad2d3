// Stand-in of the host (Minecraft 1.17.1 / Forge): the style of a text component (colour and formats).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class Style
{
	/** EMPTY */
	public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));
	private final TextColor color;
	private final Set<ChatFormatting> formats;

	private Style(TextColor color, Set<ChatFormatting> formats)
	{
		this.color = color;
		this.formats = formats;
	}

	public TextColor getColor()
	{
		return color;
	}

	/** withColor */
	public Style m_131148_(TextColor color)
	{
		return new Style(color, formats);
	}

	/** applyFormat: a colour replaces the colour, a format is added, RESET clears all */
	public Style m_131157_(ChatFormatting format)
	{
		if (format == ChatFormatting.RESET)
			return f_131099_;
		if (format.isColor())
			return m_131148_(TextColor.m_131270_(format));
		Set<ChatFormatting> set = EnumSet.noneOf(ChatFormatting.class);
		set.addAll(formats);
		set.add(format);
		return new Style(color, set);
	}
}
