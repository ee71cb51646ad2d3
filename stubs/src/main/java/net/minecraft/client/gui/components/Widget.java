// Stand-in of the host (Minecraft 1.17.1 / Forge): something a screen draws.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget
{
    // render
    void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks);
}
