/*
 * Declares a revolver model variant whose one change is the wheel location it reports, and
 * registers that location so the wheel it reports is among the models Forge loads.
 */
package renmelio.ava.misc.renderers.models.python357;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the wheel differs from Python357Model; its fire model is Python357Model's.
 */
public class Python357OverRiderModel extends Python357Model
{
	/**
	 * The location is spelled out in full and points at the variant's inventory model.
	 */
	public static final ModelResourceLocation WHEEL = new ModelResourceLocation("ava:python357/python357_overrider_wheel#inventory");
	
	public Python357OverRiderModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	/**
	 * Hands back the constant that addSpecialModels registers; keep the two the same location, or
	 * the reported wheel is never loaded.
	 */
	@Override
	protected ModelResourceLocation getWheel()
	{
		return WHEEL;
	}
	
	public static void addSpecialModels()
	{
		// Registers only the wheel, during model registration, beside whatever the parent
		// registers.
		ModelLoader.addSpecialModel(WHEEL);
	}
}
