/*
 * Draws any given model with the mod's parachute texture, untinted, on the pose stack and light
 * the caller supplies.
 */
package renmelio.ava.entities.objects.parachute.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class ParachuteRenderer
{
	public static final ResourceLocation PARACHUTE = new ResourceLocation("ava:textures/entities/parachute.png");
	
	public static void renderParachute(Model model, PoseStack stack, MultiBufferSource buffers, int light)
	{
		// The buffer comes from the model's own render type for this texture. The overlay constant
		// means no hurt flash.
		model.m_7695_(stack, buffers.m_6299_(model.m_103119_(PARACHUTE)), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
