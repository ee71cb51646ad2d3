// Stand-in of the host (Minecraft 1.17.1 / Forge): takes vertices. Renders nothing.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public interface VertexConsumer
{
    // vertex(x, y, z)
    VertexConsumer m_5483_(double x, double y, double z);

    // uv(u, v)
    VertexConsumer m_7421_(float u, float v);

    // endVertex
    void m_5752_();

    // vertex(matrix, x, y, z)
    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z)
    {
        // Ignores the matrix, unlike the game, which transforms the point by it.
        return m_5483_(x, y, z);
    }
}
