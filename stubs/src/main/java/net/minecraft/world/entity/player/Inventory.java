// Stand-in of the host (Minecraft 1.17.1 / Forge): a player's inventory: 36 main slots (0-8 the hotbar), 4 armour, 1 offhand.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container
{
	public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public final Player player;
	// the selected hotbar slot
	public int selected;

	public Inventory(Player player)
	{
		this.player = player;
	}

	public ItemStack getSelected()
	{
		return this.items.get(this.selected);
	}

	// add: fills stacks of the same item and tag first, then free main slots; a creative player takes what is left.
	// True when all of it went in (the stack is then empty).
	public boolean m_36054_(ItemStack stack)
	{
		// The game tries the selected slot and offhand first.
		for (ItemStack slot : this.items)
			if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && Objects.equals(slot.m_41783_(), stack.m_41783_()))
			{
				int moved = Math.min(stack.m_41613_(), slot.m_41720_().getItemStackLimit(slot) - slot.m_41613_());
				slot.m_41764_(slot.m_41613_() + moved);
				stack.m_41774_(moved);
			}
		for (int i = 0; i < this.items.size() && !stack.m_41619_(); i++)
			if (this.items.get(i).m_41619_())
			{
				// One free slot takes all the rest, even past the stack limit.
				this.items.set(i, stack.copy());
				stack.m_41764_(0);
			}
		if (this.player.m_150110_().f_35937_)
			stack.m_41764_(0);
		return stack.m_41619_();
	}

	// Each stack's item ticks in turn (Item.m_6883_); main slots count from 0, then armour, then offhand, as the game does.
	public void tick()
	{
		for (NonNullList<ItemStack> list : List.of(this.items, this.armor, this.offhand))
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).m_41619_())
					list.get(i).m_41720_().m_6883_(list.get(i), this.player.f_19853_, this.player, i, this.selected == i);
	}

	@Override
	public int m_6643_()
	{
		return this.items.size() + this.armor.size() + this.offhand.size();
	}

	@Override
	public ItemStack m_8020_(int slot)
	{
		return slot < 36 ? this.items.get(slot) : slot < 40 ? this.armor.get(slot - 36) : this.offhand.get(0);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack)
	{
		if (slot < 36)
			this.items.set(slot, stack);
		else if (slot < 40)
			this.armor.set(slot - 36, stack);
		else
			this.offhand.set(0, stack);
	}
}
