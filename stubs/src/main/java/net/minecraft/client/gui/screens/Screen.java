// Stand-in of the host (Minecraft 1.17.1 / Forge): a screen: its size, widgets and mouse dispatch. Renders nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Widget, GuiEventListener
{
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<NarratableEntry> narratables = new ArrayList<>();
    // renderables
    public final List<Widget> f_169369_ = new ArrayList<>();
    // minecraft, itemRenderer, width, height, font
    protected Minecraft f_96541_;
    protected ItemRenderer f_96542_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title)
    {
        this.title = title;
    }

    // init(minecraft, width, height): called when the screen opens
    public final void init(Minecraft minecraft, int width, int height)
    {
        f_96541_ = minecraft;
        f_96542_ = minecraft.m_91291_();
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    // init
    protected void m_7856_()
    {
    }

    // addRenderableWidget
    protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T widget)
    {
        f_169369_.add(widget);
        children.add(widget);
        narratables.add(widget);
        return widget;
    }

    // clearWidgets
    protected void m_169413_()
    {
        f_169369_.clear();
        children.clear();
        narratables.clear();
    }

    // render: every renderable widget
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
        for (Widget widget : f_169369_)
            widget.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    // mouseClicked: the first child that takes the click
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button)
    {
        for (GuiEventListener child : children)
            if (child.mouseClicked(mouseX, mouseY, button))
                return true;
        return false;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button)
    {
        // Widgets here accept any left release wherever the mouse is, so the first child always
        // takes it. The game sends a release only to the child under the mouse.
        for (GuiEventListener child : children)
            if (child.mouseReleased(mouseX, mouseY, button))
                return true;
        return false;
    }

    // No keyboard is attached: Control counts as held only while this is set.
    public static boolean controlDown;

    public static boolean hasControlDown()
    {
        return controlDown;
    }

    // renderTooltip
    public void m_96602_(PoseStack poseStack, Component text, int mouseX, int mouseY)
    {
    }
}
