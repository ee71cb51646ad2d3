// Stand-in of the host (Minecraft 1.17.1 / Forge): what a ray hit.
package net.minecraft.world.phys;

public abstract class HitResult
{
	protected final Vec3 location;

	protected HitResult(Vec3 location)
	{
		this.location = location;
	}

	// getLocation
	public Vec3 m_82450_()
	{
		return this.location;
	}

	// getType
	public abstract Type m_6662_();

	public enum Type
	{
		MISS, BLOCK, ENTITY
	}
}
