// Stand-in of the host (Minecraft 1.17.1 / Forge): the text renderer. Renders nothing; every glyph counts 6 pixels wide, the default font's usual advance.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font
{
    // draw: returns the x after the text
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour)
    {
        return (int) x + m_92895_(text);
    }

    // width
    public int m_92895_(String text)
    {
        return text.length() * 6;
    }
}
