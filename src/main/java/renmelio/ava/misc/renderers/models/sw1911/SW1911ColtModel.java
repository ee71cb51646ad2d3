/*
 * Supplies the SW1911 Colt's own magazine and slide model locations to the P226Model hooks and
 * inherits all other behaviour from P226Model unchanged. addSpecialModels registers both locations
 * with Forge's ModelLoader as extra models, so they are loaded along with the item's main model.
 */
package renmelio.ava.misc.renderers.models.sw1911;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

import renmelio.ava.misc.renderers.models.p226.P226Model;

public class SW1911ColtModel extends P226Model
{
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sw1911_colt/sw1911_colt_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:sw1911_colt/sw1911_colt_slide#inventory");

	public SW1911ColtModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}

	/**
	 * Answers the inherited magazine hook with this gun's location; the slide hook below does the
	 * same with SLIDE.
	 */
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

	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(SLIDE);
	}
}
