// Stand-in of the host (Minecraft 1.17.1 / Forge): a texture atlas; holds the sprites stitched onto it. Renders nothing.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture
{
    // LOCATION_BLOCKS
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location)
    {
        this.location = location;
    }

    public ResourceLocation location()
    {
        return location;
    }

    // Stitches the given sprite names (the host's reload step).
    public void stitch(Set<ResourceLocation> names)
    {
        names.forEach(name -> sprites.put(name, new TextureAtlasSprite(name)));
    }

    // getSprite: a sprite never stitched is the missing sprite
    public TextureAtlasSprite getSprite(ResourceLocation name)
    {
        // A fresh missing sprite per call, where the game keeps one.
        return sprites.getOrDefault(name, new TextureAtlasSprite(new ResourceLocation("missingno")));
    }
}
