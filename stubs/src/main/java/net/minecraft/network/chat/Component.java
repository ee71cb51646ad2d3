// Stand-in of the host (Minecraft 1.17.1 / Forge): a chat text.
package net.minecraft.network.chat;

public interface Component
{
	/**
	 * The plain text, siblings included.
	 */
	String getString();

	Style getStyle();
}
