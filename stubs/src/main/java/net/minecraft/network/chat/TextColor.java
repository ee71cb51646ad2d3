// Stand-in of the host (Minecraft 1.17.1 / Forge): an RGB text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class TextColor
{
	private final int value;

	private TextColor(int value)
	{
		this.value = value;
	}

	/** fromLegacyFormat: null for formats that are no colour */
	public static TextColor m_131270_(ChatFormatting format)
	{
		return format.isColor() ? new TextColor(format.getColor()) : null;
	}

	public int getValue()
	{
		return value;
	}
}
