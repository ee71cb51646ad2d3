// Stand-in of the host (Minecraft 1.17.1 / Forge): keeps a mob afloat in water (there are no fluids here, so it never runs).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal
{
	public FloatGoal(Mob mob)
	{
	}

	@Override
	public boolean canUse()
	{
		return false;
	}
}
