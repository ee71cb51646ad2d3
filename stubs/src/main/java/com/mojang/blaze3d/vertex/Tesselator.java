// Stand-in of the host (Minecraft 1.17.1 / Forge): the shared buffer builder. Renders nothing.
package com.mojang.blaze3d.vertex;

/**
 * Here end does nothing; the game's end finishes and draws the builder.
 */
public class Tesselator
{
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    // getInstance
    public static Tesselator m_85913_()
    {
        return INSTANCE;
    }

    // getBuilder
    public BufferBuilder m_85915_()
    {
        return builder;
    }

    // end
    public void m_85914_()
    {
    }
}
