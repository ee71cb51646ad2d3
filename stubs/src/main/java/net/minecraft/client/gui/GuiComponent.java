// Stand-in of the host (Minecraft 1.17.1 / Forge): 2D drawing helpers of screens and widgets. Renders nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent
{
    // fill
    public static void m_93172_(PoseStack poseStack, int minX, int minY, int maxX, int maxY, int colour)
    {
    }

    // drawCenteredString
    public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int colour)
    {
    }

    // drawString
    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int colour)
    {
    }

    // blit(poseStack, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight)
    public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight)
    {
    }

    // blit(poseStack, x, y, u, v, width, height)
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height)
    {
    }
}
