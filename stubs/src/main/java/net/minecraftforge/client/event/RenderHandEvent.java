// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the Forge bus before a first-person hand is drawn; cancelling hides it.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderHandEvent extends Event
{
    private final InteractionHand hand;
    private final PoseStack mat;
    private final MultiBufferSource buffers;
    private final int light;
    private final float partialTicks;
    private final float interpolatedPitch;
    private final float swingProgress;
    private final float equipProgress;
    private final ItemStack stack;

    public RenderHandEvent(InteractionHand hand, PoseStack mat, MultiBufferSource buffers, int light, float partialTicks, float interpolatedPitch, float swingProgress, float equipProgress, ItemStack stack)
    {
        this.hand = hand;
        this.mat = mat;
        this.buffers = buffers;
        this.light = light;
        this.partialTicks = partialTicks;
        this.interpolatedPitch = interpolatedPitch;
        this.swingProgress = swingProgress;
        this.equipProgress = equipProgress;
        this.stack = stack;
    }

    public InteractionHand getHand()
    {
        return hand;
    }

    public PoseStack getMatrixStack()
    {
        return mat;
    }

    public MultiBufferSource getBuffers()
    {
        return buffers;
    }

    public int getLight()
    {
        return light;
    }

    public float getPartialTicks()
    {
        return partialTicks;
    }

    public float getInterpolatedPitch()
    {
        return interpolatedPitch;
    }

    public float getSwingProgress()
    {
        return swingProgress;
    }

    public float getEquipProgress()
    {
        return equipProgress;
    }

    public ItemStack getItemStack()
    {
        return stack;
    }
}
