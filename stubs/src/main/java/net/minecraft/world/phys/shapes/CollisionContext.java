// Stand-in of the host (Minecraft 1.17.1 / Forge): who asks for a collision shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext
{
	static CollisionContext empty()
	{
		return new CollisionContext()
		{
		};
	}
}
