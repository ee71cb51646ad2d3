// Stand-in of the host (Minecraft 1.17.1 / Forge): a chat text given by a translation key; no language is loaded here, so it reads as its key.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent
{
	private final String key;

	public TranslatableComponent(String key)
	{
		this.key = key;
	}

	@Override
	public String getContents()
	{
		return key;
	}
}
