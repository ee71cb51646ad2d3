/*
 * Declares a gun model variant whose one change is the magazine location it reports, and registers
 * that same location so the reported model is one Forge has loaded.
 */
package renmelio.ava.misc.renderers.models.mp5k;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from Mp5kModel; its fire model is Mp5kModel's.
 */
public class Mp5kFrostModel extends Mp5kModel
{
	/**
	 * The location is written out in full instead of being built with part(), and it points at the
	 * variant's inventory model.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5k/mp5k_frost_magazine#inventory");
	
	public Mp5kFrostModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	/**
	 * Returns the same constant that addSpecialModels registers. If the two ever differed, the
	 * returned magazine would not be among the loaded models.
	 */
	@Override
	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}
	
	public static void addSpecialModels()
	{
		// Registers only the magazine, so this has to be called during model registration
		// alongside the parent's own registration.
		ModelLoader.addSpecialModel(MAGAZINE);
	}
}
