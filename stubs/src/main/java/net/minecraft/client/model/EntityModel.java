// Stand-in of the host (Minecraft 1.17.1 / Forge): a model posed from an entity. Renders nothing.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model
{
    // young
    public boolean f_102610_;

    protected EntityModel(Function<ResourceLocation, RenderType> renderType)
    {
        super(renderType);
    }

    // setupAnim
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    // prepareMobModel
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick)
    {
    }
}
