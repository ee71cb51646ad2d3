/*
 * A menu made only of the player's own inventory slots, laid out under the colouring table screen,
 * with no slots of its own.
 */
package renmelio.ava.blocks.colouring_table;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.events.CommonModEventBus;

public class GunColouringTableContainer extends AbstractContainerMenu
{
	private final ContainerLevelAccess worldPosCallable;
	
	public GunColouringTableContainer(int id, Inventory playerInventory)
	{
		// With no level and position to bind to, the ContainerLevelAccess.f_39287_ constant is
		// used.
		this(id, playerInventory, ContainerLevelAccess.f_39287_);
	}
	
	public GunColouringTableContainer(int id, Inventory playerInventory, ContainerLevelAccess worldPosCallable)
	{
		super(CommonModEventBus.GUN_COLOURING_TABLE_CONTAINER, id);
		this.worldPosCallable = worldPosCallable;
		// Inventory indices 9 to 35 fill three rows of nine from (36, 137), 18 pixels apart, and
		// hotbar indices 0 to 8 form one row at y = 195; index 35 lands at (180, 173).
		for(int r = 0; r < 3; r++)
			for(int c = 0; c < 9; c++)
				this.m_38897_(new Slot(playerInventory, c + r * 9 + 9, 36 + c * 18, 137 + r * 18));
		for(int h = 0; h < 9; h++)
			this.m_38897_(new Slot(playerInventory, h, 36 + h * 18, 195));
	}

	@Override
	public boolean m_6875_(Player playerIn)
	{
		// Validity is passed to m_38889_ with the stored access and the GUN_COLOURING_TABLE block.
		return m_38889_(this.worldPosCallable, playerIn, AVABlocks.GUN_COLOURING_TABLE);
	}
	
	@Override
	public ItemStack m_7648_(Player playerIn, int index)
	{
		// Every index returns ItemStack.f_41583_, whatever slot is given.
		return ItemStack.f_41583_;
	}
}
