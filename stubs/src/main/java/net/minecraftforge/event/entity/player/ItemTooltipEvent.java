// Stand-in of the host (Minecraft 1.17.1 / Forge): fired when an item's tooltip is built; handlers may add lines.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemTooltipEvent extends PlayerEvent
{
	private final ItemStack itemStack;

	public ItemTooltipEvent(ItemStack itemStack, Player player, List<Component> list, TooltipFlag flags)
	{
		super(player);
		// The list and flags are dropped here; Forge keeps them for handlers.
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack()
	{
		return itemStack;
	}
}
