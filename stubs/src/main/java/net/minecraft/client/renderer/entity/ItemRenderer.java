// Stand-in of the host (Minecraft 1.17.1 / Forge): draws item stacks. Renders nothing, but resolves the model and applies its perspective and quads as the game would.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer
{
    // blitOffset
    public float f_115093_;

    // getModel: the stack's inventory model, resolved through its overrides
    public BakedModel m_174264_(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed)
    {
        BakedModel model = Minecraft.m_91087_().m_91304_().m_119422_(new ModelResourceLocation(stack.m_41720_().getRegistryName(), "inventory"));
        ClientLevel clientLevel = level instanceof ClientLevel ? (ClientLevel) level : null;
        BakedModel resolved = model.m_7343_() == null ? model : model.m_7343_().m_173464_(model, stack, clientLevel, entity, seed);
        // On a null resolve this returns the model itself; the game gives the missing model.
        return resolved == null ? model : resolved;
    }

    // render: the model's perspective is pushed and its quads are read; nothing is drawn
    public void m_115143_(ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model)
    {
        if (stack.m_41619_())
            return;
        poseStack.m_85836_();
        model = model.handlePerspective(type, poseStack);
        // This one Random is seeded once; the game reseeds it with 42 before each face.
        Random random = new Random(42L);
        for (Direction direction : Direction.values())
            model.m_6840_(null, direction, random);
        model.m_6840_(null, null, random);
        poseStack.m_85849_();
    }

    // renderStatic for an entity
    public void renderStatic(@Nullable LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, @Nullable Level level, int light, int overlay, int seed)
    {
        if (!stack.m_41619_())
            m_115143_(stack, type, leftHand, poseStack, buffers, light, overlay, m_174264_(stack, level, entity, seed));
    }

    // renderAndDecorateItem
    public void m_115123_(ItemStack stack, int x, int y)
    {
        // x and y go unused; the game draws there.
        if (!stack.m_41619_())
            m_115143_(stack, ItemTransforms.TransformType.GUI, false, new PoseStack(), Minecraft.m_91087_().m_91269_().m_110104_(), 15728880, 0, m_174264_(stack, null, Minecraft.m_91087_().f_91074_, 0));
    }

    // renderGuiItemDecorations
    public void m_115174_(Font font, ItemStack stack, int x, int y, @Nullable String text)
    {
    }

    // getArmorFoilBuffer
    public static VertexConsumer m_115211_(MultiBufferSource buffers, RenderType type, boolean noEntity, boolean withGlint)
    {
        // withGlint is ignored here; the game then mixes in the glint buffer.
        return buffers.m_6299_(type);
    }
}
