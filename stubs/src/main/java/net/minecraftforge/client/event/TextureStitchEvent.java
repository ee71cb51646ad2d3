// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the mod bus around stitching a texture atlas.
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event
{
    private final TextureAtlas map;

    public TextureStitchEvent(TextureAtlas map)
    {
        this.map = map;
    }

    public TextureAtlas getMap()
    {
        return map;
    }

    public static class Pre extends TextureStitchEvent
    {
        private final Set<ResourceLocation> sprites;

        public Pre(TextureAtlas map, Set<ResourceLocation> sprites)
        {
            super(map);
            this.sprites = sprites;
        }

        public boolean addSprite(ResourceLocation sprite)
        {
            return sprites.add(sprite);
        }
    }
}
