/*
 * Provides the block entity behind the gun crafting table, which stores no data and serves only as
 * the MenuProvider that names and opens GunCraftingTableContainer. The title is a translation key,
 * and a menu is created only once the entity sits in a level.
 */
package renmelio.ava.blocks.crafting_table;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.events.CommonModEventBus;

public class GunCraftingTableTE extends BlockEntity implements MenuProvider
{
	public GunCraftingTableTE(BlockPos pos, BlockState state)
	{
		super(CommonModEventBus.GUN_CRAFTING_TABLE_TE, pos, state);
	}

	@Override
	public Component m_5446_()
	{
		return new TranslatableComponent("ava.container.gun_crafting_table");
	}

	/**
	 * Returns null while the entity has no level, so no menu opens then.
	 */
	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player)
	{
		// The menu is bound to this level and position, so m_6875_ can check against the table.
		return this.f_58857_ == null ? null : new GunCraftingTableContainer(id, playerInventory, ContainerLevelAccess.m_39289_(this.f_58857_, m_58899_()));
	}
}
