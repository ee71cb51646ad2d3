/*
 * Draws a parachute canopy as a single flat box. The colour and alpha handed to the render method
 * are not passed on, so the canopy shows its texture untinted.
 */
package renmelio.ava.entities.objects.parachute.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

/**
 * A flat canopy, 3 by 3 blocks, 2.25 to 2.5 blocks above the feet of the player it is drawn at.
 */
public class ParachuteModel extends Model
{
	/**
	 * Corner and size are in sixteenths of a block, and the last two numbers are the texture
	 * sheet's size in pixels. The part has no children.
	 */
	private final ModelPart canopy = new ModelPart(List.of(new ModelPart.Cube(0, 0, -24.0F, 36.0F, -24.0F, 48.0F, 4.0F, 48.0F, 0.0F, 0.0F, 0.0F, false, 192.0F, 104.0F)), Map.of());
	
	public ParachuteModel()
	{
		// Cutout drops fully transparent texels, and no culling keeps the canopy visible from
		// below as well as from above.
		super(RenderType::entityCutoutNoCull);
	}
	
	@Override
	public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha)
	{
		canopy.m_104301_(stack, buffer, light, overlay);
	}
}
