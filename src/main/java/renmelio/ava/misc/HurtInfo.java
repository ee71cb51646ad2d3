package renmelio.ava.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/**
 * Where a player was recently hurt from, for the HUD's hurt indicator.
 */
public class HurtInfo
{
	private final List<Info> info = new ArrayList<>();

	public void add(Info info)
	{
		this.info.add(info);
	}

	public List<Info> getInfo()
	{
		return info;
	}

	public static class Info
	{
		public final Vec3 attackerPos;

		public Info(Vec3 attackerPos)
		{
			this.attackerPos = attackerPos;
		}
	}
}
