/*
 * Per-item hook for ClientItemListeners: tick is called only for stacks whose item is the one
 * getItem() returns.
 */
package renmelio.ava.items.miscs;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IListener
{
    void tick(Minecraft minecraft, Player player, ItemStack stack);

    Item getItem();
}
