// Stand-in of the host (Minecraft 1.17.1 / Forge): an immutable 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3
{
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z)
	{
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public static Vec3 atCenterOf(Vec3i pos)
	{
		return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
	}

	public Vec3 subtract(Vec3 other)
	{
		return add(-other.f_82479_, -other.f_82480_, -other.f_82481_);
	}

	public Vec3 normalize()
	{
		double length = length();
		return length < 1.0E-4D ? ZERO : scale(1.0D / length);
	}

	public Vec3 add(double x, double y, double z)
	{
		return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z);
	}

	public Vec3 add(Vec3 other)
	{
		return add(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public Vec3 scale(double factor)
	{
		return new Vec3(this.f_82479_ * factor, this.f_82480_ * factor, this.f_82481_ * factor);
	}

	public double lengthSqr()
	{
		return this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_;
	}

	public double length()
	{
		return Math.sqrt(lengthSqr());
	}

	public double distanceToSqr(Vec3 other)
	{
		return new Vec3(other.f_82479_ - this.f_82479_, other.f_82480_ - this.f_82480_, other.f_82481_ - this.f_82481_).lengthSqr();
	}

	// distanceTo
	public double m_82554_(Vec3 other)
	{
		return Math.sqrt(distanceToSqr(other));
	}

	@Override
	public boolean equals(Object o)
	{
		// Compares with ==, so a NaN component never matches and 0.0 matches -0.0; the real Vec3
		// compares with Double.compare, which does the opposite in both cases.
		return o instanceof Vec3 v && v.f_82479_ == this.f_82479_ && v.f_82480_ == this.f_82480_ && v.f_82481_ == this.f_82481_;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(this.f_82479_) * 31 * 31 + Double.hashCode(this.f_82480_) * 31 + Double.hashCode(this.f_82481_);
	}

	@Override
	public String toString()
	{
		return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")";
	}
}
