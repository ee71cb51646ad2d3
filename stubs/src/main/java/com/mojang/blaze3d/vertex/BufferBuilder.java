// Stand-in of the host (Minecraft 1.17.1 / Forge): builds vertex buffers. Renders nothing.
package com.mojang.blaze3d.vertex;

/**
 * Stores nothing, unlike Minecraft's, which writes vertices.
 */
public class BufferBuilder implements VertexConsumer
{
    // begin(mode, format)
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format)
    {
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z)
    {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v)
    {
        return this;
    }

    @Override
    public void m_5752_()
    {
    }
}
