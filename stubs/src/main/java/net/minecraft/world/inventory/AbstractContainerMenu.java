// Stand-in of the host (Minecraft 1.17.1 / Forge): a container menu, a list of slots a player works with.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu
{
    public final NonNullList<Slot> slots = NonNullList.create();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int id)
    {
        this.menuType = menuType;
        this.containerId = id;
    }

    public MenuType<?> getType()
    {
        // A menu built without a type gives null in this stub, unlike the game, which throws
        // UnsupportedOperationException.
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot)
    {
        this.slots.add(slot);
        return slot;
    }

    /** stillValid: whether the player may keep using the menu. */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack: shift-click of a slot. */
    public ItemStack m_7648_(Player player, int index)
    {
        return this.slots.get(index).getItem();
    }

    /** stillValid: the block at the access position is still the given block and the player within 8 blocks of it. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block)
    {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60734_() == block && distanceToSqr(player, pos) <= 64.0D, true);
    }

    private static double distanceToSqr(Player player, BlockPos pos)
    {
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5D);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5D);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5D);
        return dx * dx + dy * dy + dz * dz;
    }

    /** A menu button was clicked; true when the menu used it. */
    public boolean clickMenuButton(Player player, int id)
    {
        return false;
    }
}
