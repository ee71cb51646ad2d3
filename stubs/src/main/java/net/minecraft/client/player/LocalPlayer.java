// Stand-in of the host (Minecraft 1.17.1 / Forge): the client's own player. It is never saved.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;

public class LocalPlayer extends AbstractClientPlayer
{
    public LocalPlayer(ClientLevel level)
    {
        super(level);
    }

    @Override
    protected void defineSynchedData()
    {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag)
    {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag)
    {
    }
}
