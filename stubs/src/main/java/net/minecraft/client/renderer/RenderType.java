// Stand-in of the host (Minecraft 1.17.1 / Forge): a named render state with its texture. Renders nothing.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType
{
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture)
    {
        this.name = name;
        this.texture = texture;
    }

    // armorCutoutNoCull
    public static RenderType m_110458_(ResourceLocation texture)
    {
        // Each of these factories builds a new instance per call; the game caches them per texture
        // and returns the same one.
        return new RenderType("armor_cutout_no_cull", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture)
    {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType entitySolid(ResourceLocation texture)
    {
        return new RenderType("entity_solid", texture);
    }

    public static RenderType entityTranslucent(ResourceLocation texture)
    {
        return new RenderType("entity_translucent", texture);
    }

    @Override
    public String toString()
    {
        return name + "[" + texture + "]";
    }
}
