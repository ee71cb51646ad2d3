// Stand-in of the host (Minecraft 1.17.1 / Forge): the game window's size. No real window is opened.
package com.mojang.blaze3d.platform;

public final class Window
{
    /**
     * Fixed, unlike Minecraft's, which follow the window.
     */
    private int guiScaledWidth = 427;
    private int guiScaledHeight = 240;

    // getGuiScaledWidth
    public int m_85445_()
    {
        return guiScaledWidth;
    }

    // getGuiScaledHeight
    public int m_85446_()
    {
        return guiScaledHeight;
    }

    // getWindow: the GLFW handle. No window is opened, so GLFW (never initialised) reads every
    // button of this handle as released.
    public long m_85439_()
    {
        return 1L;
    }
}
