// Stand-in of the host (Minecraft 1.17.1 / Forge): a widget that runs onPress when clicked. Renders nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget
{
    public AbstractButton(int x, int y, int width, int height, Component message)
    {
        super(x, y, width, height, message);
    }

    // onPress
    public abstract void m_5691_();

    @Override
    public void onClick(double mouseX, double mouseY)
    {
        m_5691_();
    }
}
