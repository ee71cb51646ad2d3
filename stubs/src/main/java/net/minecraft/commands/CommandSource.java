// Stand-in of the host (Minecraft 1.17.1 / Forge): something that receives command feedback (the server console, a player).
package net.minecraft.commands;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public interface CommandSource
{
	/** sendMessage */
	void m_6352_(Component message, UUID sender);
}
