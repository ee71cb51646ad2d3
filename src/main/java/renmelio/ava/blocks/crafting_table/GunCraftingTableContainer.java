/*
 * Defines the gun crafting table's menu, which holds only the player's 36 inventory slots, laid
 * out below the screen's own area. The two-argument constructor passes
 * ContainerLevelAccess.f_39287_. GunCraftingTableTE uses the three-argument one, bound to the
 * table's level and position, which m_6875_ then checks against AVABlocks.GUN_CRAFTING_TABLE.
 */
package renmelio.ava.blocks.crafting_table;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.events.CommonModEventBus;

public class GunCraftingTableContainer extends AbstractContainerMenu
{
	/**
	 * Level and position the menu was opened with; read only by m_6875_.
	 */
	private final ContainerLevelAccess worldPosCallable;

	public GunCraftingTableContainer(int id, Inventory playerInventory)
	{
		this(id, playerInventory, ContainerLevelAccess.f_39287_);
	}

	public GunCraftingTableContainer(int id, Inventory playerInventory, ContainerLevelAccess worldPosCallable)
	{
		super(CommonModEventBus.GUN_CRAFTING_TABLE_CONTAINER, id);
		this.worldPosCallable = worldPosCallable;
		// The player's inventory at the foot of the screen: 3 rows of 9, then the hotbar.
		for(int r = 0; r < 3; r++)
			for(int c = 0; c < 9; c++)
				this.m_38897_(new Slot(playerInventory, c + r * 9 + 9, 36 + c * 18, 137 + r * 18));
		// Main rows take inventory indices 9 to 35: row 1, column 2 is index 2 + 9 + 9 = 20 at x
		// 72, y 155. Hotbar indices 0 to 8 sit on one row at y 195, 4 pixels below where the last
		// main row ends (173 + 18 = 191).
		for(int h = 0; h < 9; h++)
			this.m_38897_(new Slot(playerInventory, h, 36 + h * 18, 195));
	}

	@Override
	public boolean m_6875_(Player playerIn)
	{
		return m_38889_(this.worldPosCallable, playerIn, AVABlocks.GUN_CRAFTING_TABLE);
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index)
	{
		// Shift-click moves nothing.
		return ItemStack.f_41583_;
	}
}
