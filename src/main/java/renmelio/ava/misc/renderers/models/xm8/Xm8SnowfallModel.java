/*
 * Supplies another skin variant of the XM8 model that only swaps the magazine and slide part
 * models through the getMagazine and getSlide overrides. Every pose, animation and part-moving
 * window, and the fire model, comes unchanged from Xm8Model.
 */
package renmelio.ava.misc.renderers.models.xm8;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class Xm8SnowfallModel extends Xm8Model
{
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:xm8/xm8_snowfall_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:xm8/xm8_snowfall_slide#inventory");
	
	public Xm8SnowfallModel(BakedModel originalModel, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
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
	 * Registers just this variant's magazine and slide. The FIRE model it still draws comes from
	 * Xm8Model and is registered by Xm8Model.addSpecialModels.
	 */
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(SLIDE);
	}
}
