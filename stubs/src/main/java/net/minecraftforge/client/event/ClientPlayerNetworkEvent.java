// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the Forge bus for the client player's connection changes.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event
{
    private final LocalPlayer player;

    public ClientPlayerNetworkEvent(LocalPlayer player)
    {
        this.player = player;
    }

    public LocalPlayer getPlayer()
    {
        return player;
    }

    // The client player was recreated after death or a dimension change.
    public static class RespawnEvent extends ClientPlayerNetworkEvent
    {
        public RespawnEvent(LocalPlayer oldPlayer, LocalPlayer newPlayer)
        {
            // The old player is dropped here; the real event keeps it.
            super(newPlayer);
        }
    }
}
