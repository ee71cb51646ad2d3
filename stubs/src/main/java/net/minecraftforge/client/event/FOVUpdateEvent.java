// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the Forge bus when the field-of-view modifier is computed.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class FOVUpdateEvent extends Event
{
    private final float fov;
    private float newfov;

    public FOVUpdateEvent(Player entity, float fov)
    {
        // The player is dropped here; the real event keeps it.
        this.fov = fov;
        this.newfov = fov;
    }

    public float getFov()
    {
        return fov;
    }

    public float getNewfov()
    {
        return newfov;
    }

    public void setNewfov(float newfov)
    {
        this.newfov = newfov;
    }
}
