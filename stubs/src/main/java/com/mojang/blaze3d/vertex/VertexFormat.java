// Stand-in of the host (Minecraft 1.17.1 / Forge): a vertex layout. Renders nothing.
package com.mojang.blaze3d.vertex;

public class VertexFormat
{
    public enum Mode
    {
        /**
         * Only QUADS here; the game has more modes.
         */
        QUADS
    }
}
