// Stand-in of the host (Minecraft 1.17.1 / Forge): the base of every model. Renders nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model
{
    protected final Function<ResourceLocation, RenderType> renderType;

    public Model(Function<ResourceLocation, RenderType> renderType)
    {
        this.renderType = renderType;
    }

    // renderType
    public final RenderType m_103119_(ResourceLocation location)
    {
        return renderType.apply(location);
    }

    // renderToBuffer
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha);
}
