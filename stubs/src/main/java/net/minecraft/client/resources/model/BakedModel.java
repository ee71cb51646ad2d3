// Stand-in of the host (Minecraft 1.17.1 / Forge): a baked model: quads per side plus flags (with Forge's defaults).
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;

public interface BakedModel
{
    // getQuads
    List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand);

    // useAmbientOcclusion
    boolean m_7541_();

    // isGui3d
    boolean m_7539_();

    // usesBlockLight
    boolean m_7547_();

    // isCustomRenderer
    boolean m_7521_();

    // getParticleIcon
    TextureAtlasSprite m_6160_();

    // getOverrides
    ItemOverrides m_7343_();

    // getTransforms: the display transforms; Forge gives none by default.
    default ItemTransforms m_7442_()
    {
        return ItemTransforms.NO_TRANSFORMS;
    }

    // Forge: applies the transform of the display context to the pose stack; none by default.
    default BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack poseStack)
    {
        // Forge's default applies getTransforms for the type; here the stack is left unchanged.
        return this;
    }

    default TextureAtlasSprite getParticleIcon(IModelData data)
    {
        return m_6160_();
    }
}
