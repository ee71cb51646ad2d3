package renmelio.ava.events.forge;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

import renmelio.ava.items.guns.AVAItemGun;

/**
 * Posted on the Forge bus while the hand of a held gun, melee weapon or C4 renders, with that
 * render's arguments, once per hand: Transformation to place the arm, then Animation to move it.
 * master is the gun's master, null for the others.
 */
public abstract class AVARenderHandEvent extends Event
{
	/**
	 * These are the render's own objects. Transforms a handler pushes onto stack affect everything
	 * drawn afterwards, so each push should be popped.
	 */
	public final InteractionHand hand;
	public final PoseStack stack;
	public final MultiBufferSource buffers;
	public final int light;
	public final float partialTicks;
	public final float pitch;
	public final float swing;
	public final float equipProgress;
	public final ItemStack item;
	public final AVAItemGun master;
	public final Type type;
	
	protected AVARenderHandEvent(InteractionHand hand, PoseStack stack, MultiBufferSource buffers, int light, float partialTicks, float pitch, float swing, float equipProgress, ItemStack item, AVAItemGun master, Type type)
	{
		this.hand = hand;
		this.stack = stack;
		this.buffers = buffers;
		this.light = light;
		this.partialTicks = partialTicks;
		this.pitch = pitch;
		this.swing = swing;
		this.equipProgress = equipProgress;
		this.item = item;
		this.master = master;
		this.type = type;
	}
	
	public static class Transformation extends AVARenderHandEvent
	{
		public Transformation(InteractionHand hand, PoseStack stack, MultiBufferSource buffers, int light, float partialTicks, float pitch, float swing, float equipProgress, ItemStack item, AVAItemGun master, Type type)
		{
			super(hand, stack, buffers, light, partialTicks, pitch, swing, equipProgress, item, master, type);
		}
	}
	
	public static class Animation extends AVARenderHandEvent
	{
		public Animation(InteractionHand hand, PoseStack stack, MultiBufferSource buffers, int light, float partialTicks, float pitch, float swing, float equipProgress, ItemStack item, AVAItemGun master, Type type)
		{
			super(hand, stack, buffers, light, partialTicks, pitch, swing, equipProgress, item, master, type);
		}
	}
	
	/**
	 * Which arm the event is for.
	 */
	public enum Type
	{
		LEFT_HAND,
		RIGHT_HAND
	}
}
