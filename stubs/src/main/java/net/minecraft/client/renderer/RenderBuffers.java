// Stand-in of the host (Minecraft 1.17.1 / Forge): the client's buffer sources. Renders nothing.
package net.minecraft.client.renderer;

public class RenderBuffers
{
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    // bufferSource
    public MultiBufferSource.BufferSource m_110104_()
    {
        return bufferSource;
    }
}
