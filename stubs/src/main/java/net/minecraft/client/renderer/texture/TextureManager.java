// Stand-in of the host (Minecraft 1.17.1 / Forge): the loaded textures by name. Renders nothing.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager
{
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    public void register(ResourceLocation name, AbstractTexture texture)
    {
        byPath.put(name, texture);
    }

    // getTexture: loads (here: creates) a texture not yet known
    public AbstractTexture m_118506_(ResourceLocation name)
    {
        // Unlike the game, reads no image.
        return byPath.computeIfAbsent(name, n -> new AbstractTexture());
    }
}
