// Stand-in of the host (Minecraft 1.17.1 / Forge): GL blend factors. Renders nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
    /**
     * One value each; Minecraft's enums have many.
     */
    public enum SourceFactor
    {
        SRC_ALPHA
    }

    public enum DestFactor
    {
        ONE_MINUS_SRC_ALPHA
    }
}
