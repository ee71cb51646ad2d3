// Stand-in of the host (Minecraft 1.17.1 / Forge): draws held items. Renders nothing, but the item model is posed as the game would.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer
{
    // renderItem
    public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light)
    {
        if (!stack.m_41619_())
            Minecraft.m_91087_().m_91291_().renderStatic(entity, stack, type, leftHand, poseStack, buffers, entity.f_19853_, light, 0, entity.m_142049_());
    }
}
