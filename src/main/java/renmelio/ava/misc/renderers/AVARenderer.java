/*
 * Client-side Forge event handlers draw the mod's HUD and change the first-person view. The HUD
 * pieces are a crosshair whose four ticks move apart with the held gun's spread, a flash fade, a
 * night-vision tint with a six-bar battery meter, binocular and scope overlays, and a kill feed.
 * Other handlers use gun and binocular state to narrow the field of view, hide the hand and
 * rescale the fog colour. Every handler returns early when there is no local player or m_6084_ is
 * false. Shared data comes from the player capability, WorldData, the client config and
 * AVAClientUtil.KILLTIPS, and none of the handlers keeps state of its own.
 */
package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.items.miscs.Binocular;
import renmelio.ava.misc.KillTips;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVARenderer
{
	/**
	 * Overlay textures in the ava namespace, bound before the quads and full-screen fills below.
	 */
	public static final ResourceLocation BLACK = new ResourceLocation("ava:textures/overlay/black.png");
    public static final ResourceLocation WHITE = new ResourceLocation("ava:textures/overlay/white.png");
	public static final ResourceLocation CROSSHAIR = new ResourceLocation("ava:textures/overlay/crosshair.png");
	public static final ResourceLocation NIGHT_VISION = new ResourceLocation("ava:textures/overlay/night_vision.png");
	public static final ResourceLocation BATTERY = new ResourceLocation("ava:textures/overlay/battery.png");
	public static final ResourceLocation BINOCULAR = new ResourceLocation("ava:textures/overlay/binocular.png");

	@SubscribeEvent
	public static void onRenderHUDLayer(RenderGameOverlayEvent.PreLayer event)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		Player player = minecraft.f_91074_;
		// Because of this early return, nothing below has to null-check the player.
		if (player == null || !player.m_6084_())
			return;
    	int screenWidth = event.getWindow().m_85445_();
    	int screenHeight = event.getWindow().m_85446_();
    	ItemStack item = AVACommonUtil.getHeldStack(player);
		// Only the crosshair layer is replaced, and every other layer passes through untouched.
		if (event.getOverlay() == ForgeIngameGui.CROSSHAIR_ELEMENT)
		{
			if (AVACommonUtil.isAvailable(player) && minecraft.m_91302_() && minecraft.f_91066_.m_92176_().m_90612_() && minecraft.f_91080_ == null)
			{
				// The vanilla crosshair is cancelled before the aiming, reload and config checks,
				// so it stays hidden even when none of the custom crosshair is drawn below.
				event.setCanceled(true);
				boolean scopeCentering = false;
				// With scopeCentering false, the crosshair is drawn only while the player is not
				// aiming.
				if (!AVAClientUtil.isAiming(player) || scopeCentering)
				{
	    			// The crosshair also needs a gun that reports one, m_20142_ false, and a
	    			// "reload" value of 0 in the held stack's tags.
	    			if (AVACommonUtil.getGun(player).hasCrosshair(item) && !player.m_20142_() && AVACommonUtil.getGun(player).initTags(AVACommonUtil.getHeldStack(player)).m_128451_("reload") == 0)
	    			{
						// The world capability and the client config can each turn the crosshair
						// off.
						if (WorldData.getCap(player.m_20193_()).shouldRenderCrosshair() && AVAClientConfig.SHOULD_RENDER_CROSS_HAIR.get())
						{
	    					// The spread value becomes the tick distance; weaponAccuracy stays 0,
	    					// so only the gun's spread counts.
	    					float multiplier = AVACommonUtil.getGun(player).getMultiplier(player), accuracy = AVACommonUtil.getGun(player).spread(AVACommonUtil.cap(player), player, item, multiplier, false), weaponAccuracy = 0.0F;
	    					RenderSystem.m_157456_(0, CROSSHAIR);
							Tesselator tessellator = Tesselator.m_85913_();
							BufferBuilder bufferbuilder = tessellator.m_85915_();
							// The tint comes from the configured RGBA values and applies to the
							// centre dot and to all four ticks.
							RenderSystem.m_157429_(AVAClientConfig.RED.get().floatValue(), AVAClientConfig.GREEN.get().floatValue(), AVAClientConfig.BLUE.get().floatValue(), AVAClientConfig.TRANSPARENCY.get().floatValue());
							bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
							// The centre dot is a half-unit quad just above the exact centre: with
							// a width of 427 and a height of 240, x runs from 213.0 to 213.5 and y
							// from 119.25 to 119.75.
							double xPoint = screenWidth / 2d, yPoint = screenHeight / 2d;
							bufferbuilder.m_5483_(xPoint - 0.5d, yPoint - 0.75d, 0.0d     ).m_7421_(0f, 1f).m_5752_();
							bufferbuilder.m_5483_(xPoint - 0.5d, yPoint - 0.25d, 0.0d     ).m_7421_(0f, 0f).m_5752_();
							bufferbuilder.m_5483_(xPoint       , yPoint - 0.25d, 0.0d     ).m_7421_(1f, 0f).m_5752_();
							bufferbuilder.m_5483_(xPoint       , yPoint - 0.75d, 0.0d     ).m_7421_(1f, 1f).m_5752_();
							tessellator.m_85914_();
							
							AVAClientUtil.drawTransparent(true);
		    				// The tick distance scales spread by 15, so a spread of 0.2 puts each
		    				// tick 3 units from the centre.
		    				double spreadOffset = (accuracy + weaponAccuracy) * 15f;
		    				double size = 4d;
		    				// i takes only the values -1 and 1, giving the top tick and then the
		    				// bottom tick.
		    				for (int i = -1; i < 3; i += 2)
		    				{
		    					// With a height of 240 and an offset of 3, the top tick's y1 is
		    					// 117 and its y2 is 113, then 112 after the next line, so it spans
		    					// 112 to 117. The bottom tick's y1 is 127 and its y2 is 123, then
		    					// 122, so it spans 122 to 127. Each tick is half a unit wide.
		    					double x1 = (screenWidth - 1d) / 2d, x2 = screenWidth / 2d, y1 = i == -1 ? screenHeight / 2d - spreadOffset: screenHeight / 2d + spreadOffset + size, y2 = i == -1 ? y1 - size : screenHeight / 2d + spreadOffset;
		    					y2 -= 1;
		    	                bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		    	                bufferbuilder.m_5483_(x1, y2, 0.0D).m_7421_(0f, 1f).m_5752_();
		    	                bufferbuilder.m_5483_(x1, y1, 0.0D).m_7421_(0f, 0f).m_5752_();
		    	                bufferbuilder.m_5483_(x2, y1, 0.0D).m_7421_(1f, 0f).m_5752_();
		    	                bufferbuilder.m_5483_(x2, y2, 0.0D).m_7421_(1f, 1f).m_5752_();
		    	    			tessellator.m_85914_();
		    	            }
		    				for (int i = -1; i < 3; i += 2)
		    				{
		    					// The horizontal ticks mirror the vertical ones. With a width of
		    					// 427 and an offset of 3, the left tick spans x 205.75 to 210.75
		    					// and the right tick spans 215.75 to 220.75 once the shifts below
		    					// are applied. Each is half a unit tall, from 119.25 to 119.75
		    					// when the height is 240.
		    					double x1 = i == -1 ? screenWidth / 2d - spreadOffset : screenWidth / 2d + spreadOffset + size, x2 = i == -1 ? x1 - size : screenWidth / 2d + spreadOffset, y1 = (screenHeight + 0.5d) / 2d, y2 = (screenHeight - 0.5d) / 2d;
		    					x1 += 0.25d;
		    					x2 += 0.25d;
		    					x2 -= 1;
		    					y1 -= 1;
		    	                bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
		    	                bufferbuilder.m_5483_(x1, y2, 0.0D).m_7421_(0f, 1f).m_5752_();
		    	                bufferbuilder.m_5483_(x1, y1, 0.0D).m_7421_(0f, 0f).m_5752_();
		    	                bufferbuilder.m_5483_(x2, y1, 0.0D).m_7421_(1f, 0f).m_5752_();
		    	                bufferbuilder.m_5483_(x2, y2, 0.0D).m_7421_(1f, 1f).m_5752_();
		    	    			tessellator.m_85914_();
		    	            }
		    				// Transparency is restored only after both loops, so all four ticks
		    				// share one blend setup.
		    				AVAClientUtil.drawTransparent(false);
						}
	    			}
				}
			}
		}
	}
	
	/**
	 * On the ALL element of the pre-overlay event, hands the pose stack and player capability to
	 * HUDIndicators.render.
	 */
	@SubscribeEvent
	public static void onRenderHUD(RenderGameOverlayEvent.Pre event)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		Player player = minecraft.f_91074_;
		if (player == null || !player.m_6084_())
			return;
		int screenWidth = event.getWindow().m_85445_();
		int screenHeight = event.getWindow().m_85446_();
		PoseStack stack = event.getMatrixStack();
		IPlayerAction capability = AVACommonUtil.cap(player);
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			HUDIndicators.render(minecraft, player, stack, capability, screenWidth, screenHeight);
		}
	}
	
	/**
	 * Layers are drawn in source order: flash, night vision, binocular view, scope and kill feed,
	 * so each later layer covers the earlier ones. Each block repeats the ALL check on its own.
	 */
	@SubscribeEvent
	public static void onRenderOverlay(RenderGameOverlayEvent.Post event)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		Player player = minecraft.f_91074_;
		if (player == null || !player.m_6084_())
			return;
		int screenWidth = event.getWindow().m_85445_();
		int screenHeight = event.getWindow().m_85446_();
		PoseStack stack = event.getMatrixStack();
		IPlayerAction capability = AVACommonUtil.cap(player);
		ItemStack item = AVACommonUtil.getHeldStack(player);
		Level world = player.f_19853_;
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			int duration = capability.getFlashDuration();
			if (capability.getFlashDuration() > 0)
			{
				AVAClientUtil.drawTransparent(true);
				RenderSystem.m_157456_(0, WHITE);
				// Alpha is duration / 20 capped at 1. A duration of 40 gives a fully white screen,
				// and 10 gives 0.5, so the fade only starts over the last 20 units.
				RenderSystem.m_157429_(1, 1, 1, Math.min(duration / 20.0F, 1));
				AVAClientUtil.fillScreen(screenWidth, screenHeight);
				AVAClientUtil.drawTransparent(false);
			}
		}
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			if (capability.isNightVisionActivated())
			{
				AVAClientUtil.drawTransparent(true);
				// The colour is set before both binds, so the 0.25 alpha also applies to the
				// battery icon drawn next.
				RenderSystem.m_157429_(1, 1, 1, 0.25F);
				RenderSystem.m_157456_(0, NIGHT_VISION);
				AVAClientUtil.fillScreen(screenWidth, screenHeight);
				RenderSystem.m_157456_(0, BATTERY);
				// The 32-unit icon is centred horizontally at three quarters of the height, with
				// integer division: a height of 250 gives 250 / 4 * 3 = 186.
				int x = screenWidth / 2 - 16, y = screenHeight / 4 * 3;
				Tesselator tessellator = Tesselator.m_85913_();
				BufferBuilder bufferbuilder = tessellator.m_85915_();
				bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
				bufferbuilder.m_5483_(x, y + 32d, -90).m_7421_(0, 1).m_5752_();
				bufferbuilder.m_5483_(x + 32d, y + 32d, -90).m_7421_(1, 1).m_5752_();
				bufferbuilder.m_5483_(x + 32d, y, -90).m_7421_(1, 0).m_5752_();
				bufferbuilder.m_5483_(x, y, -90).m_7421_(0, 0).m_5752_();
				tessellator.m_85914_();
				AVAClientUtil.drawTransparent(false);
				int battery = capability.getNightVisionBattery();
				// Six 12-by-4 bars, each 5 units lower than the last. Bar i is lit when battery >=
				// (5 - i) * 100, so the top bar needs 500 and the bottom bar needs 0. A battery of
				// 250 lights the lowest three bars.
				for (int i = 0; i < 6; i++)
					Screen.m_93172_(event.getMatrixStack(), x + 10, y + 2 + 5 * i, x + 22, y + 6 + 5 * i, battery >= (5 - i) * 100 ? 0x80ffffff : 0x40aaaaaa);
			}
		}
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			// Only an aiming binocular draws its view; the kill tips below are drawn either way.
			if (!player.m_5833_() && minecraft.m_91302_() && minecraft.f_91066_.m_92176_().m_90612_() && minecraft.f_91080_ == null && item.m_41720_() instanceof Binocular binocular
					&& binocular.initTags(item).m_128471_("aiming"))
			{
				AVAClientUtil.drawTransparent(true);
				RenderSystem.m_157429_(1, 1, 1, 1);
				AVAClientUtil.fillCentredMaxWithFilledSides(screenWidth, screenHeight, BINOCULAR);
				AVAClientUtil.drawTransparent(false);
				// The number comes from the held stack's "hit" tag and is drawn 15 units below the
				// centre of the window.
				int distance = AVACommonUtil.getHeldStack(player).m_41784_().m_128451_("hit");
				GuiComponent.m_93208_(stack, minecraft.f_91062_, String.valueOf(distance), (int) (minecraft.m_91268_().m_85445_() / 2F), (int) (minecraft.m_91268_().m_85446_() / 2F + 15F), 0xffdfdfdf);
			}
		}
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			if (AVACommonUtil.isAvailable(player) && minecraft.m_91302_() && minecraft.f_91066_.m_92176_().m_90612_() && minecraft.f_91080_ == null)
			{
				if (AVAClientUtil.isAiming(player))
				{
					ResourceLocation texture = AVACommonUtil.getGun(player).getScopeType(item).getTexture();
					// A scope with no texture draws no overlay; RenderHand uses the same null test
					// to decide whether to hide the hand.
					if (texture != null)
					{
						AVAClientUtil.drawTransparent(true);
						AVAClientUtil.fillCentredMaxWithFilledSides(screenWidth, screenHeight, texture);
						AVAClientUtil.drawTransparent(false);
					}
				}
			}
		}
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			if (player.m_6084_())
			{
				ArrayList<KillTips.KillTip> tips = AVAClientUtil.KILLTIPS.getTips();
				// The first row sits at height / 30, and each later row is 14 units lower; with a
				// height of 240, rows fall at 8, 22, 36 and so on, for at most seven tips.
				int ver = event.getWindow().m_85446_() / 30;
				for (int i = 0; i < 7 && i < tips.size(); i++)
				{
					KillTips.KillTip tip = tips.get(i);
					// offset moves leftward from 5 units inside the right edge. The target name is
					// right-aligned there, the weapon icon sits 20 units to its left, and the
					// killer name ends 3 units left of the icon.
					int offset = event.getWindow().m_85445_() - 5;
					// The translucent backing strip is pushed back 100 units in depth between push
					// and pop, so the translation does not reach the text and icon drawn
					// afterward.
					stack.m_85836_();
	                stack.m_85837_(0, 0, -100);
	                Screen.m_93172_(stack, event.getWindow().m_85445_() - 120, ver - 2, event.getWindow().m_85445_() - 2, ver + 12, 0x8cffffff);
	                stack.m_85849_();
					KillTips.KillTipObject target = tip.getTarget();
					minecraft.f_91062_.m_92883_(stack, target.name.getString(), offset -= minecraft.f_91062_.m_92895_(target.name.getString()), ver, target.colour);
					ItemRenderer renderer = minecraft.m_91291_();
					ItemStack stack1 = new ItemStack(tip.getWeapon());
					offset -= 20;
					renderer.m_115123_(stack1, offset, ver - 3);
					// The lambda needs effectively final copies of offset and ver, which both keep
					// changing in the loop.
					int finalOffset = offset;
					int finalVer = ver;
					tip.getKiller().ifPresent(killer ->
					{
						minecraft.f_91062_.m_92883_(stack, killer.name.getString(), finalOffset - minecraft.f_91062_.m_92895_(killer.name.getString()) - 3, finalVer, killer.colour);
					});
					ver += 14;
				}
			}
		}
	}
	
	/**
	 * Adjustments stack. The scope change starts from event.getFov(), while the later two subtract
	 * from getNewfov(). A field of view of 1.0 with a magnification of 0.5 becomes 0.5, then 0.125
	 * when the full-equipment check and both player checks also pass.
	 */
	@SubscribeEvent
	public static void FOVUpdate(FOVUpdateEvent event)
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null || !player.m_6084_())
			return;
		float fov = event.getFov();
		ItemStack stack = AVACommonUtil.getHeldStack(player);
		if (AVACommonUtil.isAvailable(player))
		{
			if (AVAClientUtil.isAiming(player))
				event.setNewfov(fov - AVACommonUtil.getGun(player).getScopeType(AVACommonUtil.getHeldStack(player)).getMagnification(stack));
		}
		if (AVACommonUtil.isFullEquipped(player))
		{
			if (player.m_6144_() && player.m_20096_())
				event.setNewfov(event.getNewfov() - 0.375F);
		}
		if (stack.m_41720_() instanceof Binocular && ((Binocular) stack.m_41720_()).initTags(stack).m_128471_("aiming"))
			event.setNewfov(event.getNewfov() - 0.4F);
	}
	
	/**
	 * Hides the hand while aiming a gun whose scope has a texture, or while a binocular's "aiming"
	 * tag is set.
	 */
	@SubscribeEvent
	public static void RenderHand(RenderHandEvent event)
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null || !player.m_6084_())
			return;
		ItemStack stack = AVACommonUtil.getHeldStack(player);
		if (AVACommonUtil.isAvailable(player))
		{
			if (AVAClientUtil.isAiming(player))
			{
				if (AVACommonUtil.getGun(player).getScopeType(stack).getTexture() != null)
				{
					event.setCanceled(true);
				}
			}
		}
		if (stack.m_41720_() instanceof Binocular && ((Binocular) stack.m_41720_()).initTags(stack).m_128471_("aiming"))
			event.setCanceled(true);
	}
	
	/**
	 * While night vision is on, the fog colour is scaled by one factor so its strongest channel
	 * becomes 1. For example, 0.2, 0.4, 0.5 gives factors 5, 2.5 and 2; the smallest, 2, yields
	 * 0.4, 0.8, 1.0.
	 */
	@SubscribeEvent
	public static void onRenderFogColour(EntityViewRenderEvent.FogColors event)
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null || !player.m_6084_())
			return;
		if (AVACommonUtil.cap(player).isNightVisionActivated())
		{
			float red = event.getRed();
		    float green = event.getGreen();
		    float blue = event.getBlue();
		    
		    // Scale the fog colour so its brightest channel reaches full intensity
		    float maxFloat = Math.min(1 / red, Math.min(1 / green, 1 / blue));
		    // If all three channels are 0, every reciprocal is infinite. Stepping down to the
		    // largest finite float keeps the products at 0, because 0 times infinity would give
		    // NaN.
		    if (Float.isInfinite(maxFloat))
			    maxFloat = Math.nextAfter(maxFloat, 0.0);
		    red *= maxFloat;
		    green *= maxFloat;
		    blue *= maxFloat;
		    
		    event.setRed(red);
		    event.setGreen(green);
		    event.setBlue(blue);
		}
	}
}
