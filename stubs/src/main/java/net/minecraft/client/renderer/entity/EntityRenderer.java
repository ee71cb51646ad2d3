// Stand-in of the host (Minecraft 1.17.1 / Forge): the base of entity renderers. Renders nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity>
{
    protected EntityRenderer(EntityRendererProvider.Context context)
    {
    }

    /**
     * Empty here; the game's version may draw the name tag.
     */
    public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light)
    {
    }

    public abstract ResourceLocation getTextureLocation(T entity);

    // getTextureLocation
    public ResourceLocation m_5478_(T entity)
    {
        return getTextureLocation(entity);
    }
}
