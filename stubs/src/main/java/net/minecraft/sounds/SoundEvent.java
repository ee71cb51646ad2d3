// Stand-in of the host (Minecraft 1.17.1 / Forge): a sound event, named by its location. Plays nothing.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent>
{
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location)
    {
        this.location = location;
    }

    public ResourceLocation getLocation()
    {
        return location;
    }
}
