// Stand-in of the host (Minecraft 1.17.1 / Forge): a block shape, kept as its boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape
{
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes)
	{
		this.boxes = boxes;
	}

	public boolean isEmpty()
	{
		return this.boxes.isEmpty();
	}
}
