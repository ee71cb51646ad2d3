// Stand-in of the host (Minecraft 1.17.1 / Forge): something that takes mouse input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener
{
    default boolean mouseClicked(double mouseX, double mouseY, int button)
    {
        return false;
    }

    default boolean mouseReleased(double mouseX, double mouseY, int button)
    {
        return false;
    }
}
