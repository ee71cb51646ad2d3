// Stand-in of the host (Minecraft 1.17.1 / Forge): runs a mob's goals each tick, by priority (lower first).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector
{
	private final List<Entry> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal)
	{
		this.goals.add(new Entry(priority, goal));
		this.goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	// Starts the goals that can be used, stops those that can no longer continue, ticks the running ones.
	public void tick()
	{
		for (Entry e : this.goals)
		{
			if (e.running && !e.goal.canContinueToUse())
			{
				e.running = false;
				e.goal.stop();
			}
			else if (!e.running && e.goal.canUse())
			{
				e.running = true;
				e.goal.start();
			}
			if (e.running)
				e.goal.tick();
		}
	}

	private static class Entry
	{
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal)
		{
			this.priority = priority;
			this.goal = goal;
		}
	}
}
