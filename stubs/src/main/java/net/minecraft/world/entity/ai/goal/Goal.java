// Stand-in of the host (Minecraft 1.17.1 / Forge): one thing a mob may do, run by a GoalSelector.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal
{
	public abstract boolean canUse();

	public boolean canContinueToUse()
	{
		return canUse();
	}

	public void start()
	{
	}

	public void stop()
	{
	}

	public void tick()
	{
	}
}
