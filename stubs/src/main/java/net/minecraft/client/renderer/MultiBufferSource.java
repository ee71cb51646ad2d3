// Stand-in of the host (Minecraft 1.17.1 / Forge): gives a vertex consumer per render type. Renders nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource
{
    // getBuffer
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource
    {
        private final BufferBuilder builder = new BufferBuilder();

        @Override
        public VertexConsumer m_6299_(RenderType type)
        {
            // Every render type gets the same builder here, unlike the game's separate buffer for
            // each type.
            return builder;
        }

        // endBatch
        public void m_109911_()
        {
        }
    }
}
