// Stand-in of the host (Minecraft 1.17.1 / Forge): one layer of the in-game HUD.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IIngameOverlay
{
    void render(ForgeIngameGui gui, PoseStack poseStack, float partialTicks, int width, int height);
}
