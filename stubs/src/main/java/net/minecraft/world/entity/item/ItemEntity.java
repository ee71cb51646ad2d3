// Stand-in of the host (Minecraft 1.17.1 / Forge): an item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity
{
	private final ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item)
	{
		super(EntityType.ITEM, level);
		this.item = item;
		setPos(x, y, z);
	}

	public ItemStack getItem()
	{
		return this.item;
	}

	// getAddEntityPacket: the stand-in builds no client copy of a lying item
	@Override
	public Packet<?> m_5654_()
	{
		return null;
	}

	@Override
	protected void defineSynchedData()
	{
	}

	/**
	 * The item is neither saved nor loaded here, unlike the game.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag tag)
	{
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag)
	{
	}
}
