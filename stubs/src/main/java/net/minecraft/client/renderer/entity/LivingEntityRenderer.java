// Stand-in of the host (Minecraft 1.17.1 / Forge): renders a living entity through its model and layers. Renders nothing, but poses the model and runs the layers and render events as the game does.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M>
{
    protected M model;
    // layers
    protected final List<RenderLayer<T, M>> f_115291_ = Lists.newArrayList();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius)
    {
        super(context);
        this.model = model;
    }

    @Override
    public M m_7200_()
    {
        return model;
    }

    // The entity stands still: no limb swing.
    @Override
    public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light)
    {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTicks, poseStack, buffers, light)))
            return;
        poseStack.m_85836_();
        float ageInTicks = entity.f_19797_ + partialTicks;
        float netHeadYaw = entity.m_146908_() - entity.f_20883_;
        // Limb swing is always zero here, and the body is not rotated or scaled; the game takes
        // both from the entity.
        model.m_6839_(entity, 0.0F, 0.0F, partialTicks);
        model.m_6973_(entity, 0.0F, 0.0F, ageInTicks, netHeadYaw, entity.m_146909_());
        for (RenderLayer<T, M> layer : f_115291_)
            layer.m_6494_(poseStack, buffers, light, entity, 0.0F, 0.0F, partialTicks, ageInTicks, netHeadYaw, entity.m_146909_());
        poseStack.m_85849_();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTicks, poseStack, buffers, light));
    }
}
