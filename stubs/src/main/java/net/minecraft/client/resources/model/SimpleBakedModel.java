// Stand-in of the host (Minecraft 1.17.1 / Forge): a plain baked model; its quads face no side. No model files are read, so the host bakes these.
package net.minecraft.client.resources.model;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleBakedModel implements BakedModel
{
    private final List<BakedQuad> unculledFaces;

    public SimpleBakedModel()
    {
        this(Collections.emptyList());
    }

    public SimpleBakedModel(List<BakedQuad> unculledFaces)
    {
        this.unculledFaces = unculledFaces;
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Any given side gives no quads here; the game returns the quads culled on that side.
        return side == null ? unculledFaces : Collections.emptyList();
    }

    /**
     * These flags and the particle sprite are fixed here; the game's model takes them when it is
     * built.
     */
    @Override
    public boolean m_7541_()
    {
        return true;
    }

    @Override
    public boolean m_7539_()
    {
        return false;
    }

    @Override
    public boolean m_7547_()
    {
        return false;
    }

    @Override
    public boolean m_7521_()
    {
        return false;
    }

    @Override
    public TextureAtlasSprite m_6160_()
    {
        return new TextureAtlasSprite(new ResourceLocation("missingno"));
    }

    @Override
    public ItemOverrides m_7343_()
    {
        return ItemOverrides.EMPTY;
    }
}
