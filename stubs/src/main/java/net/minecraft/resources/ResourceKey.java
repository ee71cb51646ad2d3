// Stand-in of the host (Minecraft 1.17.1 / Forge): the key of an entry in a given registry (e.g. a dimension).
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T>
{
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location)
    {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
    {
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name)
    {
        return new ResourceKey<>(new ResourceLocation("root"), name);
    }

    public ResourceLocation location()
    {
        return location;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ResourceKey<?> key && key.registryName.equals(registryName) && key.location.equals(location);
    }

    @Override
    public int hashCode()
    {
        return 31 * registryName.hashCode() + location.hashCode();
    }

    @Override
    public String toString()
    {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
