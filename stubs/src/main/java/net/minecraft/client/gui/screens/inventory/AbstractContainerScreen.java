// Stand-in of the host (Minecraft 1.17.1 / Forge): a screen over a container menu, centred by its image size. Renders nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen
{
    // imageWidth, imageHeight
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    // leftPos, topPos
    protected int f_97735_;
    protected int f_97736_;
    protected final T menu;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title)
    {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    // render: background, widgets, then labels relative to the panel
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
        m_7286_(poseStack, partialTicks, mouseX, mouseY);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        poseStack.m_85836_();
        poseStack.m_85837_(f_97735_, f_97736_, 0.0D);
        m_7027_(poseStack, mouseX, mouseY);
        poseStack.m_85849_();
    }

    // renderBg
    protected abstract void m_7286_(PoseStack poseStack, float partialTicks, int mouseX, int mouseY);

    // renderLabels
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY)
    {
    }
}
