package renmelio.ava.misc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

/**
 * A team spawn: where players are placed, which way they face, and how far from the point they
 * may land (a radius below 1 places them on the point itself).
 */
public class PositionWithRotation
{
	public final Vec3 pos;
	public final int yaw;
	public final int pitch;
	public final int radius;

	public PositionWithRotation(Vec3 pos, int yaw, int pitch, int radius)
	{
		this.pos = pos;
		this.yaw = yaw;
		this.pitch = pitch;
		this.radius = radius;
	}

	public PositionWithRotation(CompoundTag compound)
	{
		// Missing keys read as zero, so a tag without them gives the origin, yaw 0, pitch 0 and
		// radius 0.
		this(new Vec3(compound.getDouble("x"), compound.getDouble("y"), compound.getDouble("z")), compound.getInt("yaw"), compound.getInt("pitch"), compound.getInt("radius"));
	}

	public CompoundTag serializeNBT()
	{
		CompoundTag compound = new CompoundTag();
		// Key names must match the reading constructor; yaw, pitch and radius are stored as whole
		// ints.
		compound.putDouble("x", pos.f_82479_);
		compound.putDouble("y", pos.f_82480_);
		compound.putDouble("z", pos.f_82481_);
		compound.putInt("yaw", yaw);
		compound.putInt("pitch", pitch);
		compound.putInt("radius", radius);
		return compound;
	}
}
