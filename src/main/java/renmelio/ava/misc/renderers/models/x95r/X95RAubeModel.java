/*
 * Variant of the X95R gun model that swaps in its own magazine and handle models. It keeps every
 * animation, perspective and quad movement of X95RModel, because the parent's quad-building
 * methods fetch these models through getMagazine and getHandle, which are overridden here. The
 * fire model is still the parent's FIRE, and addSpecialModels registers all three locations with
 * Forge's ModelLoader.
 */
package renmelio.ava.misc.renderers.models.x95r;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class X95RAubeModel extends X95RModel
{
	public X95RAubeModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	/**
	 * These static fields hide the parent's MAGAZINE and HANDLE. Code that names
	 * X95RModel.MAGAZINE directly still gets the parent's model, so only paths that go through the
	 * getters see these.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:x95r/x95r_aube_magazine#inventory");
	public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:x95r/x95r_aube_handle#inventory");
	
	@Override
	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}
	
	@Override
	protected ModelResourceLocation getHandle()
	{
		return HANDLE;
	}
	
	@Override
	protected ModelResourceLocation getFireModel()
	{
		return FIRE;
	}
	
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(HANDLE);
		ModelLoader.addSpecialModel(FIRE);
	}
}
