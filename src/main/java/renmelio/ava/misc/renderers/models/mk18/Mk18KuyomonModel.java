/*
 * Declares an Mk18 gun model variant that changes nothing in its parent's behaviour and only asks
 * Forge to load one more part.
 */
package renmelio.ava.misc.renderers.models.mk18;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from Mk18Model; Mk18Model.addSpecialModels registers the fire.
 */
public class Mk18KuyomonModel extends Mk18Model
{
	/**
	 * Passes all four arguments to Mk18Model unchanged; the world and the entity may be null.
	 */
	public Mk18KuyomonModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// Like the other variants, this runs during model registration, the only time Forge
		// accepts extra models to load.
		ModelLoader.addSpecialModel(part("mk18", "mk18_kuyo_mon", "magazine"));
	}
}
