// Stand-in of the host (Minecraft 1.17.1 / Forge): the base of the text components: own contents, style and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent
{
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	public abstract String getContents();

	@Override
	public String getString()
	{
		StringBuilder builder = new StringBuilder(getContents());
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	@Override
	public Style getStyle()
	{
		return style;
	}

	@Override
	public MutableComponent m_6270_(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public MutableComponent m_7220_(Component sibling)
	{
		siblings.add(sibling);
		return this;
	}

	/**
	 * Plain text here; vanilla prints a debug form.
	 */
	@Override
	public String toString()
	{
		return getString();
	}
}
