// Stand-in of the host (Minecraft 1.17.1 / Forge): tick events, fired at the START and END of each tick.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event
{
	public enum Phase
	{
		START,
		END
	}

	public final LogicalSide side;
	public final Phase phase;

	public TickEvent(LogicalSide side, Phase phase)
	{
		this.side = side;
		this.phase = phase;
	}

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase)
		{
			super(LogicalSide.CLIENT, phase);
		}
	}

	public static class WorldTickEvent extends TickEvent
	{
		public final Level world;

		public WorldTickEvent(LogicalSide side, Phase phase, Level world)
		{
			super(side, phase);
			this.world = world;
		}
	}
}
