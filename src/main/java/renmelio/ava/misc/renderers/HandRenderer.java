package renmelio.ava.misc.renderers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.items.miscs.C4Item;
import renmelio.ava.items.miscs.ClientItemListeners;
import renmelio.ava.util.AVAClientUtil;

/**
 * Draws the first-person arms of a held gun, field knife or C4. On Transformation an arm takes
 * the held model's hold pose for it, bobbing as the gun does at rest; on Animation the pose of
 * the animation the item is in instead, where the model has one for that arm. The arm is then
 * drawn with the host's view bob reverted. An arm with neither is left as the host draws it.
 */
@Mod.EventBusSubscriber(modid = "ava", value = Dist.CLIENT)
public class HandRenderer
{
	/**
	 * This is shared between the two events. Animation falls back to the pose the last
	 * Transformation stored.
	 */
	private static Perspective pose;

	@SubscribeEvent
	public static void onHandTransformation(AVARenderHandEvent.Transformation event)
	{
		// The C4 has no model of its own: its hand poses are on the item.
		if (event.item.m_41720_() instanceof C4Item)
			pose = event.type == AVARenderHandEvent.Type.LEFT_HAND ? C4Item.LEFT_HAND : null;
		else
			pose = getModel(event.item) instanceof AVABakedModel model ? model.getHandIdle(event.type) : null;
	}

	@SubscribeEvent
	public static void onHandAnimation(AVARenderHandEvent.Animation event)
	{
		Perspective animation;
		if (event.item.m_41720_() instanceof C4Item)
			animation = event.type == AVARenderHandEvent.Type.RIGHT_HAND ? AVABakedModel.getPerspectiveInBetween(C4Item.RIGHT_HAND, ClientItemListeners.C4Listener.TIMER, event.partialTicks) : null;
		else
			animation = getModel(event.item) instanceof AVABakedModel model ? model.getHandAnimation(event.type, event.partialTicks) : null;
		// With neither pose, the host's arm is left as it is.
		if (animation == null && pose == null)
			return;
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		PlayerRenderer renderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().getRenderer(player);
		// The push here and the pop below keep these changes from reaching later draws.
		event.stack.m_85836_();
		AVAClientUtil.revertBobbing(event.stack, event.partialTicks, () ->
		{
			// Bobbing is added to the hold pose only. An animation pose is used as it stands.
			if (animation == null)
				AVAClientUtil.bobMatrixStack(event.stack, player, event.partialTicks);
			AVAClientUtil.transferStack(event.stack, animation == null ? pose : animation);
			if (event.type == AVARenderHandEvent.Type.LEFT_HAND)
				renderer.m_117813_(event.stack, event.buffers, event.light, player);
			else
				renderer.m_117770_(event.stack, event.buffers, event.light, player);
		});
		event.stack.m_85849_();
	}

	private static BakedModel getModel(ItemStack stack)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		return minecraft.m_91291_().m_174264_(stack, minecraft.f_91073_, minecraft.f_91074_, 0);
	}
}
