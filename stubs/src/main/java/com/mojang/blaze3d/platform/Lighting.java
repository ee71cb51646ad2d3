// Stand-in of the host (Minecraft 1.17.1 / Forge): item lighting setups. Renders nothing.
package com.mojang.blaze3d.platform;

/**
 * Empty, unlike Minecraft's light setups.
 */
public class Lighting
{
    // setupForFlatItems
    public static void m_84930_()
    {
    }

    // setupFor3DItems
    public static void m_84931_()
    {
    }
}
