// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the Forge bus around drawing the in-game HUD and each of its layers.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.client.gui.IIngameOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event
{
    public enum ElementType
    {
        ALL, LAYER
    }

    private final PoseStack mStack;
    private final Window window;
    private final ElementType type;

    /**
     * partialTicks is dropped in this stub, so the event has no getPartialTicks(), unlike Forge's
     * event, which keeps the value and returns it.
     */
    public RenderGameOverlayEvent(PoseStack mStack, float partialTicks, Window window, ElementType type)
    {
        this.mStack = mStack;
        this.window = window;
        this.type = type;
    }

    public PoseStack getMatrixStack()
    {
        return mStack;
    }

    public Window getWindow()
    {
        return window;
    }

    public ElementType getType()
    {
        return type;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent
    {
        public Pre(PoseStack mStack, float partialTicks, Window window, ElementType type)
        {
            super(mStack, partialTicks, window, type);
        }
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(PoseStack mStack, float partialTicks, Window window, ElementType type)
        {
            super(mStack, partialTicks, window, type);
        }
    }

    @Cancelable
    public static class PreLayer extends RenderGameOverlayEvent
    {
        private final IIngameOverlay overlay;

        public PreLayer(PoseStack mStack, float partialTicks, Window window, IIngameOverlay overlay)
        {
            super(mStack, partialTicks, window, ElementType.LAYER);
            this.overlay = overlay;
        }

        public IIngameOverlay getOverlay()
        {
            return overlay;
        }
    }
}
