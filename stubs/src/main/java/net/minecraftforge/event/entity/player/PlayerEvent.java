// Stand-in of the host (Minecraft 1.17.1 / Forge): events about a player: log-in and respawn.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	private final Player player;

	public PlayerEvent(Player player)
	{
		super(player);
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(Player player)
		{
			super(player);
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent
	{
		private final boolean endConquered;

		public PlayerRespawnEvent(Player player, boolean endConquered)
		{
			super(player);
			this.endConquered = endConquered;
		}

		/**
		 * True when the player respawns after leaving the End.
		 */
		public boolean isEndConquered()
		{
			return endConquered;
		}
	}
}
