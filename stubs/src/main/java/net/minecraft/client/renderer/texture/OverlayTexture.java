// Stand-in of the host (Minecraft 1.17.1 / Forge): the hurt/flash overlay texture coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture
{
    // NO_OVERLAY
    public static final int f_118083_ = 10 << 16;
}
