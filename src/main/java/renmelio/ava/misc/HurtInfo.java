package renmelio.ava.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/**
 * Where a player was recently hurt from, for the HUD's hurt indicator.
 */
public class HurtInfo
{
	/**
	 * Ticks an entry stays in the list: two seconds.
	 */
	private static final int DURATION = 40;
	private final List<Info> info = new ArrayList<>();

	public void add(Info info)
	{
		this.info.add(info);
	}

	public List<Info> getInfo()
	{
		return info;
	}

	/**
	 * Ages each entry by a tick and drops those DURATION ticks old.
	 */
	public void tick()
	{
		// Pre-increment ages an entry before the check, so one added now survives 39 calls and is
		// removed by the 40th, two seconds later.
		info.removeIf(entry -> ++entry.ticks >= DURATION);
	}

	public static class Info
	{
		public final Vec3 attackerPos;
		private int ticks;

		public Info(Vec3 attackerPos)
		{
			this.attackerPos = attackerPos;
		}
	}
}
