// Stand-in of the host (Minecraft 1.17.1 / Forge): a widget with a position, a size, hover state and mouse handling. Renders nothing.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener, NarratableEntry
{
    // width, height, x, y
    public int f_93618_;
    public int f_93619_;
    public int f_93620_;
    public int f_93621_;
    protected boolean isHovered;
    // active, visible
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;

    /**
     * The message is dropped, unlike the game's, which keeps it for drawing and narration.
     */
    public AbstractWidget(int x, int y, int width, int height, Component message)
    {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
    }

    // render: the hover state follows the mouse, then the button draws
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
        if (f_93624_)
        {
            isHovered = mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
            m_6303_(poseStack, mouseX, mouseY, partialTicks);
        }
    }

    // renderButton
    public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
    }

    // isHovered
    public boolean m_5702_()
    {
        return isHovered;
    }

    // renderToolTip
    public void m_7428_(PoseStack poseStack, int mouseX, int mouseY)
    {
    }

    public void onClick(double mouseX, double mouseY)
    {
    }

    // onRelease
    public void m_7691_(double mouseX, double mouseY)
    {
    }

    // mouseClicked: the left button on an active, visible widget clicks it
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button)
    {
        // The game plays the click sound before onClick. This stub plays none.
        if (f_93623_ && f_93624_ && button == 0 && clicked(mouseX, mouseY))
        {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button)
    {
        if (button == 0)
        {
            m_7691_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected boolean clicked(double mouseX, double mouseY)
    {
        return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }

    // defaultButtonNarrationText
    protected void m_168802_(NarrationElementOutput output)
    {
    }
}
