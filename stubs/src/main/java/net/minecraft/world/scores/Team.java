// Stand-in of the host (Minecraft 1.17.1 / Forge): a scoreboard team as entities see it.
package net.minecraft.world.scores;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public abstract class Team
{
	// getColor
	public abstract ChatFormatting m_7414_();

	public boolean isAlliedTo(@Nullable Team other)
	{
		return this == other;
	}
}
