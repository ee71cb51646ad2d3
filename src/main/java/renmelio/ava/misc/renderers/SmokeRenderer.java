/*
 * Draws a landed smoke grenade's cloud as eleven small textured quads, tinted with the grenade's
 * rgb, with size and opacity following its fadeAnimation. One quad sits at the centre at a larger
 * scale. Four more are offset along x, two along y and four along z at a smaller scale. The stack
 * is oriented once before any quad is drawn.
 */
package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import renmelio.ava.entities.throwables.SmokeGrenadeEntity;
import renmelio.ava.util.AVAClientUtil;

@OnlyIn(Dist.CLIENT)
public class SmokeRenderer
{
    public static final ResourceLocation SMOKE = new ResourceLocation("ava:textures/entities/smoke.png");

    @SuppressWarnings({"SuspiciousNameCombination", "deprecation"})
    public static void render(SmokeGrenadeEntity entityIn, PoseStack stack)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // Nothing is drawn without a local player or before the grenade has landed.
        if (player == null || !entityIn.isLanded())
            return;
        RenderSystem.m_157456_(0, SMOKE);
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        AVAClientUtil.drawTransparent(true);
        RenderSystem.m_69482_();
        stack.m_85845_(minecraft.m_91290_().m_114470_());
        // Scale follows fadeAnimation: at 80 the central quad is scaled by 10 and the others by 80
        // / 11, about 7.27.
        float scale = entityIn.fadeAnimation / 8F;
        int[] rgb = entityIn.rgb;
        // Opacity is fadeAnimation / 200 - 0.15: at 80 that is 0.25, and at 30 it drops to 0.
        RenderSystem.m_157429_(rgb[0] / 255F, rgb[1] / 255F, rgb[2] / 255F, (entityIn.fadeAnimation / 200F) - 0.15F);
        stack.m_85836_();
        stack.m_85841_(scale, scale, scale);
        draw(bufferbuilder, tessellator, stack);
        stack.m_85849_();
        scale = entityIn.fadeAnimation / 11F;
        for (int x = -3; x < 4; x += 2)
        {
            stack.m_85836_();
            // The offsets are -1.5, -0.5, 0.5 and 1.5. They are applied before the scale, so the
            // spacing does not grow with the cloud.
            stack.m_85837_(x / 2F, 0, 0);
            stack.m_85841_(scale, scale, scale);
            draw(bufferbuilder, tessellator, stack);
            stack.m_85849_();
        }
        for (int y = -1; y < 2; y += 2)
        {
            stack.m_85836_();
            stack.m_85837_(0, y / 2F, 0);
            stack.m_85841_(scale, scale, scale);
            draw(bufferbuilder, tessellator, stack);
            stack.m_85849_();
        }
        for (int z = -3; z < 4; z += 2)
        {
            stack.m_85836_();
            stack.m_85837_(0, 0, z / 2F);
            stack.m_85841_(scale, scale, scale);
            draw(bufferbuilder, tessellator, stack);
            stack.m_85849_();
        }
        AVAClientUtil.drawTransparent(false);
        RenderSystem.m_69465_();
    }

    @SuppressWarnings("deprecation")
    private static void draw(BufferBuilder bufferbuilder, Tesselator tessellator, PoseStack stack)
    {
        // Each quad is 0.5 across, centred on the current origin in the z = 0 plane, and is
        // submitted right away, so every call draws one quad with the current matrix.
        Matrix4f stack4f = stack.m_85850_().m_85861_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_85982_(stack4f, -0.25F, 0.25F, 0.0F).m_7421_(0.0F, 1.0F).m_5752_();
        bufferbuilder.m_85982_(stack4f, 0.25F, 0.25F,0.0F).m_7421_(1.0F, 1.0F).m_5752_();
        bufferbuilder.m_85982_(stack4f, 0.25F, -0.25F,0.0F).m_7421_(1.0F, 0.0F).m_5752_();
        bufferbuilder.m_85982_(stack4f, -0.25F, -0.25F,0.0F).m_7421_(0.0F, 0.0F).m_5752_();
        tessellator.m_85914_();
    }
}
