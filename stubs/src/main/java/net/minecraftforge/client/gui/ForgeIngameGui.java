// Stand-in of the host (Minecraft 1.17.1 / Forge): the in-game HUD and its layers. Renders nothing.
package net.minecraftforge.client.gui;

public class ForgeIngameGui
{
    public static final IIngameOverlay CROSSHAIR_ELEMENT = (gui, poseStack, partialTicks, width, height) -> {};
}
