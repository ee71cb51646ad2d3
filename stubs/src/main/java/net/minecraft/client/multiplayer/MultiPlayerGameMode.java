// Stand-in of the host (Minecraft 1.17.1 / Forge): the client's requests to the server, handled in this process by the paired server player.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode
{
    private final Player serverPlayer;

    public MultiPlayerGameMode(Player serverPlayer)
    {
        this.serverPlayer = serverPlayer;
    }

    // A menu button click: the server's open menu takes it if it is the same, still usable menu.
    public void handleInventoryButtonClick(int containerId, int buttonId)
    {
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.m_6875_(serverPlayer))
            menu.clickMenuButton(serverPlayer, buttonId);
    }
}
