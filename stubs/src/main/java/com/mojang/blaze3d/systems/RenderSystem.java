// Stand-in of the host (Minecraft 1.17.1 / Forge): render state calls. Renders nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.resources.ResourceLocation;

/**
 * All empty; Minecraft's change GL state.
 */
public class RenderSystem
{
    // setShaderTexture
    public static void m_157456_(int unit, ResourceLocation texture)
    {
    }

    // setShaderColor
    public static void m_157429_(float r, float g, float b, float a)
    {
    }

    // enableBlend
    public static void m_69478_()
    {
    }

    // disableBlend
    public static void m_69461_()
    {
    }

    // defaultBlendFunc
    public static void m_69453_()
    {
    }

    // blendFunc
    public static void m_69408_(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst)
    {
    }

    // enableDepthTest
    public static void m_69482_()
    {
    }

    // disableDepthTest
    public static void m_69465_()
    {
    }
}
