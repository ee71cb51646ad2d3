// Stand-in of the host (Minecraft 1.17.1 / Forge): the built-in vertex layouts. Renders nothing.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat
{
    // POSITION_TEX
    public static final VertexFormat f_85817_ = new VertexFormat();
}
