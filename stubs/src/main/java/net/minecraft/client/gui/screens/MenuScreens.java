// Stand-in of the host (Minecraft 1.17.1 / Forge): the screen factory of each menu type; opens the screen when the server opens a menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens
{
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory)
    {
        // A repeated type silently replaces the old factory, unlike the game, which throws.
        SCREENS.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(MenuType<T> type, Minecraft minecraft, int id, Component title)
    {
        // An unregistered type gives empty without the warning the game logs.
        return Optional.ofNullable((ScreenConstructor<T, ?>) SCREENS.get(type));
    }

    // The server opened a menu of this type: the client builds its menu and screen and opens it.
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int id, Component title, FriendlyByteBuf extraData)
    {
        getScreenFactory(type, minecraft, id, title).ifPresent(factory -> factory.fromPacket(title, type, minecraft, id, extraData));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen>
    {
        U create(T menu, Inventory inventory, Component title);

        default void fromPacket(Component title, MenuType<T> type, Minecraft minecraft, int id, FriendlyByteBuf extraData)
        {
            Inventory inventory = minecraft.f_91074_.m_150109_();
            T menu = type.create(id, inventory, extraData);
            minecraft.f_91074_.containerMenu = menu;
            minecraft.setScreen(create(menu, inventory, title));
        }
    }
}
