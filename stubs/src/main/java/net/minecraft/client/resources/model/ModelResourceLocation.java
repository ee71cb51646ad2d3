// Stand-in of the host (Minecraft 1.17.1 / Forge): a model name "namespace:path#variant".
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
    private final String variant;

    public ModelResourceLocation(String name)
    {
        this(new ResourceLocation(name.split("#", 2)[0]), name.contains("#") ? name.split("#", 2)[1] : "");
    }

    public ModelResourceLocation(ResourceLocation location, String variant)
    {
        super(location.getNamespace(), location.m_135815_());
        this.variant = variant.toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ModelResourceLocation m && super.equals(o) && variant.equals(m.variant);
    }

    @Override
    public int hashCode()
    {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString()
    {
        return super.toString() + "#" + variant;
    }
}
