// Stand-in of the host (Minecraft 1.17.1 / Forge): the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level
{
    public ClientLevel()
    {
        super(true);
        // Forge attaches the level's capabilities (AttachCapabilitiesEvent<Level>) once it is built.
        gatherCapabilities();
    }

    public Entity getEntity(int id)
    {
        return m_6815_(id);
    }
}
