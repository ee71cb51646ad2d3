// Stand-in of the host (Minecraft 1.17.1 / Forge): a named sprite on a texture atlas. Renders nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite
{
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name)
    {
        this.name = name;
    }
}
