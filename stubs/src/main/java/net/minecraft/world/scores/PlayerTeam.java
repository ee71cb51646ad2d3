// Stand-in of the host (Minecraft 1.17.1 / Forge): a scoreboard team with its colour.
package net.minecraft.world.scores;

import net.minecraft.ChatFormatting;

public class PlayerTeam extends Team
{
	private final String name;
	private ChatFormatting color = ChatFormatting.RESET;

	public PlayerTeam(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** getColor */
	@Override
	public ChatFormatting m_7414_()
	{
		return color;
	}

	public void setColor(ChatFormatting color)
	{
		this.color = color;
	}
}
