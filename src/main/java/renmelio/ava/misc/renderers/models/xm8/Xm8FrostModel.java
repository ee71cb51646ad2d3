/*
 * Supplies a skin variant of the XM8 model that keeps every animation, perspective and quad-moving
 * rule of Xm8Model and only changes which magazine and slide models are drawn. Xm8Model's
 * getMagazineQuads and getSlideQuads call the overridden getters, so these parts still move during
 * reload and draw. The fire model is not overridden, so the parent's FIRE model is used.
 */
package renmelio.ava.misc.renderers.models.xm8;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class Xm8FrostModel extends Xm8Model
{
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:xm8/xm8_frost_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:xm8/xm8_frost_slide#inventory");
	
	public Xm8FrostModel(BakedModel originalModel, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(originalModel, stack, world, entity);
	}
	
	@Override
	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}

	@Override
	protected ModelResourceLocation getSlide() 
	{
		return SLIDE;
	}
	
	/**
	 * Registers only the two parts this variant replaces with the model loader. The fire model it
	 * still draws comes from Xm8Model, so it relies on Xm8Model.addSpecialModels registering FIRE
	 * as well.
	 */
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(SLIDE);
	}
}
