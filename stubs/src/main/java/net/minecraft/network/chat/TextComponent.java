// Stand-in of the host (Minecraft 1.17.1 / Forge): a literal chat text.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent
{
	private final String text;

	public TextComponent(String text)
	{
		this.text = text;
	}

	@Override
	public String getContents()
	{
		return text;
	}
}
