/*
 * FG42 skin model that changes only the magazine part. getMagazine returns the fixed MAGAZINE
 * location, and addSpecialModels registers that same location with ModelLoader so the part can be
 * drawn.
 */
package renmelio.ava.misc.renderers.models.fg42;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from FG42Model; its fire model is FG42Model's.
 */
public class FG42DreamcatcherModel extends FG42Model
{
	/**
	 * The same constant is both registered and returned by getMagazine, so the two cannot drift
	 * apart.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_dreamcatcher_magazine#inventory");
	
	public FG42DreamcatcherModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	@Override
	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}
	
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
	}
}
