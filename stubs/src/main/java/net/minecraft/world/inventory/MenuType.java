// Stand-in of the host (Minecraft 1.17.1 / Forge): a kind of container menu, with the factory both sides build it with.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.fmllegacy.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>>
{
    private final MenuType.MenuSupplier<T> constructor;

    public MenuType(MenuType.MenuSupplier<T> constructor)
    {
        this.constructor = constructor;
    }

    public T create(int id, Inventory inventory)
    {
        return constructor.create(id, inventory);
    }

    /** Forge: create with the extra data the server sent on opening. */
    public T create(int id, Inventory inventory, FriendlyByteBuf extraData)
    {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(id, inventory, extraData) : constructor.create(id, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu>
    {
        T create(int id, Inventory inventory);
    }
}
