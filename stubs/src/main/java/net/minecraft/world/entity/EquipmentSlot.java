// Stand-in of the host (Minecraft 1.17.1 / Forge): where a living entity wears or holds an item.
package net.minecraft.world.entity;

public enum EquipmentSlot
{
	MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

	private final int index;

	EquipmentSlot(int index)
	{
		this.index = index;
	}

	// Index within its kind: 0..1 for hands, 0..3 for armour (feet first).
	public int getIndex()
	{
		return this.index;
	}
}
